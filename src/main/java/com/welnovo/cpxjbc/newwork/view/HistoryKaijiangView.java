package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.HistoryKaijiangInf;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface HistoryKaijiangView {
    void HistoryKaijiangSuccess(HistoryKaijiangInf info, boolean isLoadMore);
    void HistoryKaijiangFailed(String message);
}
