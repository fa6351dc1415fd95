package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ShipinInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface ShipinView {
    void ShipinSuccess(ShipinInfo info, boolean isLoadMore);
    void ShipinFailed(String message);
}
