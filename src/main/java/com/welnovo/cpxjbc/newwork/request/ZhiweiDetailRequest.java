/*
 * Fetches one ZhiweiDetailInfo for a url and jobId through ApipostZhiweiDetail and hands it to a
 * ZhiweiDetailView. Nothing is paged here, so Success receives only the info. Errors reach Failed
 * only after ErrorHelper turns a BaseResult code into text.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhiweiDetailInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ApipostZhiweiDetail;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhiweiDetailView;

public class ZhiweiDetailRequest {

    private ZhiweiDetailView mViews;

    public ZhiweiDetailRequest(ZhiweiDetailView  mViews){
        this.mViews = mViews;
    }

    public void querykList(String url,String jobId){

        get(url,jobId);
    }

    private void get(String url,String jobId) {
        // execute gets url, ZhiweiDetailInfo.class and jobId in that order. The class argument
        // must match the cast in success.
        new ApipostZhiweiDetail(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhiweiDetailInfo info  = (ZhiweiDetailInfo)object;
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // Failed runs only when the error is a BaseResult whose code ErrorHelper maps to a
                // non-empty message; any other failure is dropped.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(url,ZhiweiDetailInfo.class,jobId);
    }
}
