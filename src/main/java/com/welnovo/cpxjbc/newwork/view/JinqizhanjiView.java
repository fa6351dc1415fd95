package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.JinqizhanjiInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface JinqizhanjiView {
    void Success(JinqizhanjiInfo info);
    void Failed(String message);
}
