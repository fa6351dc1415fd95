/*
 * Each query builds a DiFangDetailApi with a listener that captures isLoadMore, sends pageNo and
 * czId in that order, and routes a DiFangDetailInfo to Success or an ErrorHelper message to
 * Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.DiFangDetailInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.DiFangDetailApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.DiFangDetailView;

/**
 * Loads paged detail data for czId and reports it to the DiFangDetailView.
 */
public class DiFangDetailRequest {

    private DiFangDetailView mViews;

    public DiFangDetailRequest(DiFangDetailView views) {
        mViews = views;
    }

    /**
     * isLoadMore is pageNo > 1, so page 1 is reported as false and page 2 or later as true; czId
     * is passed on unchanged.
     */
    public void querykList(int pageNo,String czId) {
        get(pageNo,czId, pageNo > 1);
    }

    private void get(int pageNo,String czId,  final boolean isLoadMore) {
        DiFangDetailApi api = new DiFangDetailApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                DiFangDetailInfo info = (DiFangDetailInfo) result;
                mViews.Success(info, isLoadMore);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // An error that is null, not a BaseResult, or whose code maps to an empty message
                // is dropped without calling Failed.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Failed(erroResult);
                }
            }
        });
        api.execute(pageNo,czId);
    }

}
