package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.JifenbangInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface JifenbangView {
    void JifenbangSuccess(JifenbangInfo info);
    void JifenbangFailed(String message);
}
