package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZucaiInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface ZucaiView {
    void ZucaiSuccess(ZucaiInfo info, boolean isLoadMore);
    void ZucaiFailed(String message);
}
