package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.BannerInfo;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface BannerView {
    void BannerSuccess(BannerInfo info);
    void BannerFailed(String message);
}
