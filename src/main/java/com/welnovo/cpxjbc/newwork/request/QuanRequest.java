package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.QuanInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.QuanApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.QuanView;

/**
 * Loads QuanInfo through QuanApi and reports to a QuanView via its Shendu callbacks.
 */
public class QuanRequest {

    private QuanView mViews;

    public QuanRequest(QuanView view) {
        this.mViews = view;
    }

    /**
     * The API receives url and limitPage, the page number it sends as the form field limit. page
     * itself is not sent and only sets isLoadMore.
     */
    public void querykList(String url, int page, int limitPage) {
        //执行获取数据列表请求
        get(url,limitPage, page > 1);
    }

    /**
     * limitPage is passed to the API unchanged.
     */
    private void get(String url, int limitPage, final boolean isLoadMore) {

        new QuanApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                QuanInfo info = (QuanInfo) data;
                mViews.ShenduSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                if (null != data && data instanceof BaseResult) {
                    // Only a BaseResult whose code maps to a non-empty message reaches
                    // ShenduFailed.
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.ShenduFailed(message);
                }
            }
        }).execute(url,limitPage);
    }
}
