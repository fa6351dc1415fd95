package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.SheshoubangInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface SheshoubangView {
    void SheshoubangSuccess(SheshoubangInfo info);
    void SheshoubangFailed(String message);
}
