/*
 * Small stand-in for okhttputils 2.6's StringCallback (com.zhy.http.okhttp), which no registry
 * serves, written from the app's calls. Both methods are called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
