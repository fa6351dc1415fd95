package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.NewFragment2_1Info;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface NewFragment2_1View {
    void NewFragent2_1Success(NewFragment2_1Info info, boolean isLoadMore);
    void NewFragent2_1Failed(String message);
}
