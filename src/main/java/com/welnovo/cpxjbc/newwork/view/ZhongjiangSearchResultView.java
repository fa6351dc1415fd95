package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZhongjiangSearchResultInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZhongjiangSearchResultView {
    void Success(ZhongjiangSearchResultInfo info);
    void Failed(String message);
}
