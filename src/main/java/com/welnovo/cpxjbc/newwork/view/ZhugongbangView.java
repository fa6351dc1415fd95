package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.ZhonggongbangInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface ZhugongbangView {
    void Success(ZhonggongbangInfo info);
    void Failed(String message);
}
