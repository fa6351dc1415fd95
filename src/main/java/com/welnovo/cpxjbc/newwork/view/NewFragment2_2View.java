package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.NewFragment2_2Info;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface NewFragment2_2View {
    void NewFragent2_2Success(NewFragment2_2Info info, boolean isLoadMore);
    void NewFragent2_2Failed(String message);
}
