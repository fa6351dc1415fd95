package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.FC3DInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface FC3DView {
    void Success(FC3DInfo info, boolean isLoadMore);
    void Failed(String message);
}
