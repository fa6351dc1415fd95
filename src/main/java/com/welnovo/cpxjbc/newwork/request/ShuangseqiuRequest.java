/*
 * Starts a ShuangseqiuApi request for a given page and delivers the result to a ShuangseqiuView.
 * Each call gets a new API object and listener, so only the view is shared. Success data is cast
 * to ShuangseqiuInfo. Error codes are mapped by ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ShuangseqiuInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ShuangseqiuView;

public class ShuangseqiuRequest {

    private ShuangseqiuView mViews;

    public ShuangseqiuRequest(ShuangseqiuView mView) {
        this.mViews = mView;
    }

    /**
     * page goes to the API as the page number. It also sets isLoadMore, which is false for 1 or
     * lower.
     */
    public void querykList(int page) {
        //执行获取数据列表请求
        get(page,page > 1);
    }

    private void get(int page, final boolean isLoadMore) {

        new ShuangseqiuApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // Matches ShuangseqiuApi.getClassType; the two must change together.
                ShuangseqiuInfo listinfo = (ShuangseqiuInfo) data;
                mViews.Success(listinfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Without a BaseResult payload no message is built and Failed is not reached.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(page);
    }
}
