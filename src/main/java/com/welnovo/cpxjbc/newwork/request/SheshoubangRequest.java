/*
 * Loads one url through the generic Api and reports to a SheshoubangView. There is no paging, so
 * no isLoadMore flag is passed on. Success data is cast to SheshoubangInfo, and error codes go
 * through ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.SheshoubangInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.SheshoubangView;

public class SheshoubangRequest {

    private SheshoubangView mViews;

    public SheshoubangRequest(SheshoubangView view) {
        this.mViews = view;
    }

    /**
     * Each call starts a new independent request. Nothing here prevents duplicates.
     */
    public void querykList(String url) {
        //执行获取数据列表请求
        get(url);
    }

    private void get(String url) {

        // The class given to execute, SheshoubangInfo, must stay in step with the cast in success.
        new Api(new OnTaskListener() {
            @Override
            public void success(Object data) {
                SheshoubangInfo seinfo = (SheshoubangInfo) data;
                mViews.SheshoubangSuccess(seinfo);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // A null or non-BaseResult payload gives an empty message, and SheshoubangFailed
                // is then not called.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.SheshoubangFailed(message);
                }
            }
        }).execute(url,SheshoubangInfo.class);
    }
}
