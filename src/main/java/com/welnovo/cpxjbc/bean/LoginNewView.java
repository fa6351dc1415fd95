/*
 * Callback pair: onSuccess delivers a LoginInfonew, and onFailed delivers an error string.
 */
package com.welnovo.cpxjbc.bean;

public interface LoginNewView {
    void onSuccess(LoginInfonew info);
    void onFailed(String error);
}
