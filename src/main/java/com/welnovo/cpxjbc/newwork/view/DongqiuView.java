package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.DongqiuInfo;
import com.welnovo.cpxjbc.bean.DonqiuInfo1;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface DongqiuView {
    void DongqiuSuccess(DongqiuInfo info, boolean isLoadMore);
    void DongqiuMoreSuccess(DonqiuInfo1 info, boolean isLoadMore);
    void DongqiuFailed(String message);
}
