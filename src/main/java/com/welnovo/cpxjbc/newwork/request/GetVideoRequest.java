/*
 * Fetches video info from a caller-supplied address and reports it to a GetVideoView. queryUrl
 * forwards to get, which runs Api with the url and GetVideoInfo.class. Success casts the result to
 * GetVideoInfo and calls GetVideoSuccess. Failure maps a BaseResult's message code through
 * ErrorHelper.getErrorMessage.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.GetVideoInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.GetVideoView;

public class GetVideoRequest {

    private GetVideoView mViews;

    public GetVideoRequest(GetVideoView views) {
        mViews = views;
    }

    public void queryUrl(String url) {
        
        get(url);
    }

    private void get(String url ) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                // The cast relies on Api delivering an instance of the class passed as the second
                // execute argument.
                GetVideoInfo info = (GetVideoInfo) result;
                mViews.GetVideoSuccess(info);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Only a BaseResult produces a message. For null or other types, error stays empty
                // and GetVideoFailed is not called, so the view gets no callback at all.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.GetVideoFailed( error);
                }
            }
        }).execute(url, GetVideoInfo.class);
    }
}
