package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZoushituInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZoushituView {
    void Success(ZoushituInfo info);
    void Failed(String message);
}
