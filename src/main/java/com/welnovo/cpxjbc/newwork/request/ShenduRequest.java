/*
 * Fetches a url through the generic Api and reports to a ShenduView. The bean class is passed at
 * call time rather than fixed in a subclass. querykList reduces page to an isLoadMore flag. The
 * listener casts success data to ShenduInfo or translates BaseResult errors through ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ShenduInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ShenduView;

public class ShenduRequest {

    private ShenduView mViews;

    public ShenduRequest(ShenduView view) {
        this.mViews = view;
    }

    /**
     * page is not part of the request. It only decides whether the view appends (above 1) or
     * replaces.
     */
    public void querykList(String url, int page) {
        //执行获取数据列表请求
        get(url, page > 1);
    }

    private void get(String url, final boolean isLoadMore) {

        // The ShenduInfo.class passed to execute below and the cast in success must name the same
        // type.
        new Api(new OnTaskListener() {
            @Override
            public void success(Object data) {
                ShenduInfo info = (ShenduInfo) data;
                mViews.ShenduSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Only BaseResult errors yield text. Others end silently with no ShenduFailed
                // call.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.ShenduFailed(message);
                }
            }
        }).execute(url,ShenduInfo.class);
    }
}
