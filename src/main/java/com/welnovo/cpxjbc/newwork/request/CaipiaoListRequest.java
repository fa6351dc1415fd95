/*
 * Drives the generic Api with CaipiaoListInfo.class as the requested type and relays outcomes to
 * CaipiaoListView. Success casts the result back to CaipiaoListInfo; error turns a BaseResult's
 * message code into text through ErrorHelper. No paging flag is kept, and the url is sent as
 * given.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.CaipiaoListInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.CaipiaoListView;

/**
 * Fetches the CaipiaoListInfo list from url through the generic Api.
 */
public class CaipiaoListRequest {

    private CaipiaoListView mViews;

    public CaipiaoListRequest(CaipiaoListView views) {
        mViews = views;
    }

    public void querykList(String url) {
        get(url);
    }

    private void get(String url) {
        Api api = new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {
                CaipiaoListInfo info = (CaipiaoListInfo) result;
                mViews.CaipiaoListSuccess(info);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Only non-empty text reaches the view; other errors are dropped.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.CaipiaoListFailed(erroResult);
                }
            }
        });
        // The class passed here must match the cast in success, or that cast throws at runtime.
        api.execute(url, CaipiaoListInfo.class);
    }

}
