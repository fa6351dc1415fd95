package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.MeinvInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface MNListlView {
    void Success(MeinvInfo info, boolean isLoadMore);
    void Failed(String message);
}
