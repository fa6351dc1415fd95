package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.CaixunInfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface CaixunView {
    void CaixunSuccess(CaixunInfo info, boolean isLoadMore);
    void CaixunFailed(String message);
}
