/*
 * Loads one url through the generic Api and passes the parsed TiaozhuanInfo to a TiaozhuanView. No
 * paging flag is involved. Error payloads that are BaseResult are turned into text via
 * ErrorHelper.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.TiaozhuanInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.TiaozhuanView;

public class TiaozhuangRequest {

    private TiaozhuanView mViews;

    public TiaozhuangRequest(TiaozhuanView view) {
        this.mViews = view;
    }

    /**
     * Every call starts a separate request. Results arrive through the view, not as a return
     * value.
     */
    public void querykList(String url) {
        //执行获取数据列表请求
        get(url);
    }

    private void get(String url) {

        // TiaozhuanInfo.class given to execute must match the cast in success.
        new Api(new OnTaskListener() {
            @Override
            public void success(Object data) {
                TiaozhuanInfo listinfo = (TiaozhuanInfo) data;
                mViews.Success(listinfo);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // A null or non-BaseResult payload, or a code mapping to empty text, means Failed
                // is never called.
                if (null != data && data instanceof BaseResult) {
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.Failed(message);
                }
            }
        }).execute(url,TiaozhuanInfo.class);
    }
}
