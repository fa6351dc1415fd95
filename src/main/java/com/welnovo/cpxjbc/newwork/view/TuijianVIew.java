package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.TuijianInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface TuijianVIew {
    void TuijianSuccess(TuijianInfo info, boolean isLoadMore);
    void TuijianFailed(String message);
}
