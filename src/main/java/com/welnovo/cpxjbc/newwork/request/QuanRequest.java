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
     * The API receives value and pageSize. page itself is not sent and only sets isLoadMore.
     */
    public void querykList(String value, int page, int pageSize) {
        //执行获取数据列表请求
        get(value,pageSize, page > 1);
    }

    /**
     * The int named page here carries the pageSize given to querykList.
     */
    private void get(String value, int page, final boolean isLoadMore) {

        new QuanApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                QuanInfo palyinfo = (QuanInfo) data;
                mViews.ShenduSuccess(palyinfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                if (null != data && data instanceof BaseResult) {
                    // Only a BaseResult whose code maps to a non-empty message reaches
                    // ShenduFailed.
                    message = ErrorHelper.OrderListByDriverError(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.ShenduFailed(message);
                }
            }
        }).execute(value,page);
    }
}
