package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.DiFangListInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface DiFangListView {
    void Success(DiFangListInfo info);
    void Failed(String message);
}
