package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZhiweiDetailInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZhiweiDetailView {
    void Success(ZhiweiDetailInfo info);
    void Failed(String message);
}
