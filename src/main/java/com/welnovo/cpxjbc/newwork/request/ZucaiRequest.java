/*
 * Requests a list from a url through the generic Api and reports to a ZucaiView through
 * ZucaiSuccess and ZucaiFailed. querykList turns the page into a load-more flag, and get starts a
 * fresh Api per call. The listener casts the result to ZucaiInfo or converts a BaseResult code
 * into an error message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZucaiInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZucaiView;

public class ZucaiRequest {
    private ZucaiView mViews;

    public ZucaiRequest(ZucaiView  mViews){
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
     * isLoadMore is page > 1 (page 1 gives false, page 2 gives true). The page is not sent, so url
     * alone selects the data.
     */
    private void get(String url,boolean isLoadMore) {
        // ZucaiInfo.class tells Api what to build, and it must agree with the cast in success.
        new Api(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZucaiInfo info  = (ZucaiInfo)object;
                // The flag was fixed when get ran, so an older request still reports its own mode.
                mViews.ZucaiSuccess(info,isLoadMore);
            }

            @Override
            public void error(Object error) {
                // When the error is not a BaseResult, or ErrorHelper returns an empty message,
                // ZucaiFailed never runs.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.ZucaiFailed(errorStr);
                }
            }
        }).execute(url,ZucaiInfo.class);
    }
}
