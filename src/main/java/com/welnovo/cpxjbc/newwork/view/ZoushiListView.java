package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZoushiListInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZoushiListView {
    void Success(ZoushiListInfo info);
    void Failed(String message);
}
