/*
 * Loads pages of JijinInfo from a caller-built address into a JijinView. querykList uses the page
 * number only to set isLoadMore; the number itself is never sent, and only the url reaches Api.
 * get runs Api with the url and JijinInfo.class, then calls JijinSuccess with the flag or
 * JijinFailed with a mapped message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.JijinInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.JijinView;

public class JijinRequest {

    private JijinView mViews;

    public JijinRequest(JijinView views) {
        mViews = views;
    }

    public void querykList(String url, int page) {
        boolean isLoadMore = true;

        // Page 1 or below is a fresh load (false); page 2 and above appends (true).
        if (page <= 1) {
            isLoadMore = false;
        }

        get(url, isLoadMore);
    }

    private void get(String url, final boolean isLoadMore) {



        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                JijinInfo info = (JijinInfo) result;
                mViews.JijinSuccess(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // A BaseResult's message code goes through ErrorHelper.getErrorMessage. Other
                // results give an empty message, and then JijinFailed is skipped.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.JijinFailed( error);
                }
            }
        }).execute(url, JijinInfo.class);
    }
}
