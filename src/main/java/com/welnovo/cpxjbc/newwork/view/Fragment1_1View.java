package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.Fragment1_1Info;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface Fragment1_1View {
    void BannerSuccess(Fragment1_1Info info, boolean isLoadMore);
    void BannerFailed(String message);
}
