/*
 * Small stand-in for okhttputils 2.6 (com.zhy.http.okhttp), which no registry serves, written
 * from the app's calls: get()/post() builders with url, addParams, build and execute. OkHttp 3
 * does the real work; callbacks arrive on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient client;

    /**
     * Sets the client every later request goes through.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A GET: the params are added to the url's query. */
    public static Builder get() {
        return new Builder(false);
    }

    /** A POST: the params are sent as a form body. */
    public static Builder post() {
        return new Builder(true);
    }

    public static class Builder {
        private final boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        private Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String val) {
            params.put(key, val);
            return this;
        }

        public RequestCall build() {
            Request.Builder request = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    httpUrl.addQueryParameter(param.getKey(), param.getValue());
                }
                request.url(httpUrl.build());
            }
            return new RequestCall(request.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        private RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Enqueues the request. A 2xx response gives onResponse(body, 0); any other status or an IO
         * failure gives onError(call, exception, 0).
         */
        public void execute(final StringCallback callback) {
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(callback, call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            deliverError(callback, call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        final String body = response.body().string();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body, 0);
                            }
                        });
                    } catch (IOException e) {
                        deliverError(callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e, 0);
                }
            });
        }
    }
}
