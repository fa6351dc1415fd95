package com.welnovo.cpxjbc.newwork.view;

import com.welnovo.cpxjbc.bean.Fragment1_2;

/**
 * Callback of a request: the parsed result on success, or a message on failure.
 */
public interface Fragment1_22View {
    void Fragment1_2Success(Fragment1_2 info);
    void Fragment1_2Failed(String message);
}
