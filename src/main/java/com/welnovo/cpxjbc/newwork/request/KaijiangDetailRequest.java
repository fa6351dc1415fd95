/*
 * Fetches one KaijiangDetailInfo and reports it to a KaijiangDetailView, with no paging or
 * load-more flag. querykList passes the url straight to get. get runs Api with that url and
 * KaijiangDetailInfo.class, calls Success with the cast result, and calls Failed with a message
 * mapped by ErrorHelper.getErrorMessage.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.KaijiangDetailInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.KaijiangDetailView;

public class KaijiangDetailRequest {

    private KaijiangDetailView mViews;

    public KaijiangDetailRequest(KaijiangDetailView views) {
        mViews = views;
    }

    public void querykList(String url) {

        get(url);
    }

    /**
     * url is handed to Api unchanged, as the full address to fetch.
     */
    private void get(String url) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                // Api receives KaijiangDetailInfo.class as the expected type, and this cast
                // depends on it.
                KaijiangDetailInfo info = (KaijiangDetailInfo) result;
                mViews.Success(info);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Only a BaseResult yields a message. For null or other types, error stays empty
                // and the Failed callback is skipped, so the view hears nothing.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.Failed( error);
                }
            }
        }).execute(url, KaijiangDetailInfo.class);
    }
}
