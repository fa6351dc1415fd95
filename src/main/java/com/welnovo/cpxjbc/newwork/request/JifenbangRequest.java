/*
 * Fetches a single JifenbangInfo from a caller-supplied address and reports it to a JifenbangView,
 * with no paging. querykList forwards to get, which runs Api with the url and the result class.
 * Success casts the result and forwards it; failure maps a BaseResult's message code through
 * ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.JifenbangInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.JifenbangView;

public class JifenbangRequest {

    private JifenbangView mViews;

    public JifenbangRequest(JifenbangView views) {
        mViews = views;
    }

    public void querykList(String url ) {

        get(url);
    }

    private void get(String url ) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                // The cast assumes Api returns the class passed as the second execute argument.
                JifenbangInfo info = (JifenbangInfo) result;
                mViews.JifenbangSuccess(info);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Only a BaseResult can produce a message; otherwise the empty string means
                // JifenbangFailed is never reached.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.JifenbangFailed( error);
                }
            }
        }).execute(url, JifenbangInfo.class);
    }
}
