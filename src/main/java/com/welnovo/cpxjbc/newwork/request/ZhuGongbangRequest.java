/*
 * Loads data from a url through the generic Api and gives a ZhonggongbangInfo to a
 * ZhugongbangView. Each querykList call starts one new Api with its own listener and keeps no
 * reference to it. Errors are shown only when ErrorHelper yields text for a BaseResult code.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhonggongbangInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhugongbangView;

public class ZhuGongbangRequest {

    /**
     * The view receiving Success or Failed for every request this object starts.
     */
    private ZhugongbangView mViews;

    public ZhuGongbangRequest(ZhugongbangView  mViews){
        this.mViews = mViews;
    }

    /**
     * 请求列表
     */
    public void querykList(String url){


        get(url);
    }

    /**
     * execute gets url plus ZhonggongbangInfo.class, which must match the cast in
     * success.
     */
    private void get(String url) {
        new Api(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhonggongbangInfo info  = (ZhonggongbangInfo)object;
                // Success has no load-more flag, so each result stands on its own.
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // Failed runs only for a BaseResult error whose code maps to a non-empty message.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(url,ZhonggongbangInfo.class);
    }
}
