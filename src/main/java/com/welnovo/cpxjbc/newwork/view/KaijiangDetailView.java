package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.KaijiangDetailInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface KaijiangDetailView {
    void Success(KaijiangDetailInfo info);
    void Failed(String message);
}
