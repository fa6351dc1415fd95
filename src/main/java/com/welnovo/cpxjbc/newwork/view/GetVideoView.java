package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.GetVideoInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface GetVideoView {
    void GetVideoSuccess(GetVideoInfo info);
    void GetVideoFailed(String message);
}
