package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZhongchaoBsInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface ZhongchaoBSView {
    void ZhongchaoBSSuccess(ZhongchaoBsInfo info, boolean isLoadMore);
    void ZhongchaoBSFailed(String message);
}
