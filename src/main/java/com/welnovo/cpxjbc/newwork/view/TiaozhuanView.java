package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.TiaozhuanInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface TiaozhuanView {
    void Success(TiaozhuanInfo info);
    void Failed(String message);
}
