/*
 * Requests a list through the generic Api and reports to a ZhongchaoBSView through its
 * ZhongchaoBSSuccess and ZhongchaoBSFailed methods. querykList reduces the page to a load-more
 * flag, and get starts a fresh Api per call. The listener casts the result to ZhongchaoBsInfo or
 * converts a BaseResult error code into a message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhongchaoBsInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhongchaoBSView;

public class ZhongchaoBSRequest {
    private ZhongchaoBSView mViews;

    public ZhongchaoBSRequest(ZhongchaoBSView  mViews){
        this.mViews = mViews;
    }

    /**
     * 请求列表
     * @param page
     */
    public void querykList(String url,int page){

        get(url,page>1);
    }

    /**
     * isLoadMore is page > 1. The page number is not sent, so url alone decides what is fetched.
     */
    private void get(String url,boolean isLoadMore) {
        // Api is told by ZhongchaoBsInfo.class which type to produce. Changing that argument
        // without changing the cast in success breaks the cast.
        new Api(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhongchaoBsInfo info  = (ZhongchaoBsInfo)object;
                // Page 1 arrives here with false and page 3 with true, the value fixed when get
                // was called.
                mViews.ZhongchaoBSSuccess(info,isLoadMore);
            }

            @Override
            public void error(Object error) {
                // When the error is not a BaseResult, or its code maps to an empty message,
                // ZhongchaoBSFailed is not called.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.ZhongchaoBSFailed(errorStr);
                }
            }
        }).execute(url,ZhongchaoBsInfo.class);
    }
}
