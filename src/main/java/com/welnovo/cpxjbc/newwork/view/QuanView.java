package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.QuanInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface QuanView {
    void ShenduSuccess(QuanInfo info, boolean isLoadMore);
    void ShenduFailed(String message);
}
