package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZhuantiInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZhuantiView {
    void Success(ZhuantiInfo info);
    void Failed(String message);
}
