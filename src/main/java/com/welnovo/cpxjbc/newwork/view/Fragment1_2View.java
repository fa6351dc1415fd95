package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.Fragment1_2Info;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface Fragment1_2View {
    void Fragment1_2Success(Fragment1_2Info info, boolean isLoadMore);
    void Fragment1_2Failed(String message);
}
