/*
 * Sends a page number to ShipinApi and forwards the result to a ShipinView. page is both the
 * request argument and the source of isLoadMore. The listener casts success data to ShipinInfo.
 * BaseResult codes are mapped to messages by ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ShipinInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ShipinApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ShipinView;

public class ShipinRequest {

    private ShipinView mViews;

    public ShipinRequest(ShipinView view) {
        this.mViews = view;
    }

    /**
     * For example, page 1 requests the first page and replaces the list. page 4 requests page 4
     * and appends.
     */
    public void querykList(int page) {
        //执行获取数据列表请求
        get(page, page > 1);
    }

    private void get(int page, final boolean isLoadMore) {

        new ShipinApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                // The cast fails with ClassCastException if ShipinApi reports any type other than
                // ShipinInfo.
                ShipinInfo info = (ShipinInfo) data;
                mViews.ShipinSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // Errors that are not BaseResult leave message empty, so ShipinFailed is skipped.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.ShipinFailed(message);
                }
            }
        }).execute(page);
    }
}
