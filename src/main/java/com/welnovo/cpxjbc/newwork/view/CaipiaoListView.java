package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.CaipiaoListInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface CaipiaoListView {
    void CaipiaoListSuccess(CaipiaoListInfo info);
    void CaipiaoListFailed(String message);
}
