/*
 * Each querykList call builds a new BannerApi whose listener turns api callbacks into BannerView
 * calls. A success result is cast to BannerInfo for BannerSuccess, and an error is mapped by
 * ErrorHelper to text for BannerFailed. Requests share only the view.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.BannerInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.BannerApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.BannerView;

/**
 * Fetches banner data from url and reports the outcome to the BannerView.
 */
public class BannerRequest {

    /**
     * Read by the listener at callback time, so the view must still be usable when the api
     * answers.
     */
    private BannerView mViews;

    public BannerRequest(BannerView views) {
        mViews = views;
    }

    public void querykList(String url) {
        get(url);
    }

    private void get(String url) {
        BannerApi api = new BannerApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                BannerInfo info = (BannerInfo) result;
                mViews.BannerSuccess(info);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // A null error, a non-BaseResult error or a code that maps to empty text leaves
                // erroResult empty, so the view hears nothing.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.BannerFailed(erroResult);
                }
            }
        });
        api.execute(url);
    }

}
