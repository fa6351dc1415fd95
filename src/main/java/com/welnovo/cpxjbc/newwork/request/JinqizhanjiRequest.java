/*
 * Fetches one JinqizhanjiInfo from a caller-supplied address and reports it to a JinqizhanjiView,
 * with no paging. querykList simply forwards to get, which runs Api with the url and the result
 * class. Success calls Success with the cast result; failure calls Failed with a message mapped
 * from a BaseResult's code.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.JinqizhanjiInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.JinqizhanjiView;

public class JinqizhanjiRequest {

    private JinqizhanjiView mViews;

    public JinqizhanjiRequest(JinqizhanjiView views) {
        mViews = views;
    }

    public void querykList(String url) {

        get(url);
    }

    private void get(String url) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                // The cast relies on Api producing the class passed alongside the url.
                JinqizhanjiInfo info = (JinqizhanjiInfo) result;
                mViews.Success(info);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // With null or a non-BaseResult the message stays empty, and then no callback
                // reaches the view.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.Failed( error);
                }
            }
        }).execute(url, JinqizhanjiInfo.class);
    }
}
