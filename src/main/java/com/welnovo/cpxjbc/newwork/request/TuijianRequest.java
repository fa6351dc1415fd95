/*
 * Sends a page number to TuijianApi and forwards the result to a TuijianVIew. The same page value
 * is the request argument and, through page > 1, the isLoadMore flag. Success data is cast to
 * TuijianInfo. BaseResult errors are turned into messages via ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.TuijianInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.TuijianApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.TuijianVIew;

public class TuijianRequest {

    private TuijianVIew mViews;

    public TuijianRequest(TuijianVIew view) {
        this.mViews = view;
    }

    /**
     * For example, page 2 requests the second page with isLoadMore true. Page 1 requests the first
     * with false.
     */
    public void querykList(int page) {
        //执行获取数据列表请求
        get(page, page > 1);
    }

    private void get(int page, final boolean isLoadMore) {

        new TuijianApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // A success payload of any type other than TuijianInfo makes this cast throw.
                TuijianInfo tuijian = (TuijianInfo) data;
                mViews.TuijianSuccess(tuijian, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Only a BaseResult error leads to TuijianFailed. Any other payload is dropped.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.TuijianFailed(message);
                }
            }
        }).execute(page);
    }
}
