package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.DiFangInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface DifangView {
    void Success(DiFangInfo info);
    void Failed(String message);
}
