/*
 * Creates a DiFangListApi per call whose listener casts a success result to DiFangListInfo for
 * Success and turns a BaseResult error code into text for Failed. dqId is the only input, and no
 * isLoadMore flag exists.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.DiFangListInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.DiFangListApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.DiFangListView;

/**
 * Loads the list for dqId with no paging and reports it to the DiFangListView.
 */
public class DiFangListRequest {

    private DiFangListView mViews;

    public DiFangListRequest(DiFangListView views) {
        mViews = views;
    }

    public void querykList(String dqId) {
        get(dqId);
    }

    private void get(String dqId) {
        DiFangListApi api = new DiFangListApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                DiFangListInfo info = (DiFangListInfo) result;
                mViews.Success(info);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Failed runs only with a non-empty message, so a null error or one of another
                // type gives the view no callback.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Failed(erroResult);
                }
            }
        });
        api.execute(dqId);
    }

}
