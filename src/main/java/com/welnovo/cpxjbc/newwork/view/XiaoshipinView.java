package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.XiaoshipinInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface XiaoshipinView {
    void Success(XiaoshipinInfo info, boolean isLoadMore);
    void Failed(String message);
}
