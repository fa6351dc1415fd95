package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.LuanTanInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface LuantanView {
    void LuantanSuccess(LuanTanInfo info, boolean isLoadMore);
    void LuantanFailed(String message);
}
