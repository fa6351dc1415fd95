package com.welnovo.cpxjbc.newwork.view;

import java.util.ArrayList;

/**
 * Callback of a request: the parsed result on success (isLoadMore tells a next page from a
 * reload), or a message on failure.
 */
public interface NewFragment1_1VIew {
    /**
     * info is the raw list of NewFragment1_1Info that BaseApi parses.
     */
    void NewFragment1_1Success(ArrayList info, boolean isLoadMore);
    void NewFragment1_1Failed(String message);
}
