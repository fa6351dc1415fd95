package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.QicheshipinINfo;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface QicheshipinView {
    void Success(QicheshipinINfo info, boolean isLoadMore);
    void Failed(String message);
}
