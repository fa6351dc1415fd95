package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.SearchResultInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface SearchResultView {
    void ShenduSuccess(SearchResultInfo info, boolean isLoadMore);
    void ShenduFailed(String message);
}
