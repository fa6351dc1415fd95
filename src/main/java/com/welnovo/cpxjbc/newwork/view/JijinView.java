package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.JijinInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface JijinView {
    void JijinSuccess(JijinInfo info, boolean isLoadMore);
    void JijinFailed(String message);
}
