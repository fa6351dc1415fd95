/*
 * Fetches data for a lottery and a type through ZoushituApi and passes a ZoushituInfo to a
 * ZoushituView. The entry point is queryZoushi rather than querykList, and it forwards both
 * strings unchanged. The listener casts a successful result, or maps a BaseResult error code to
 * text for Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZoushituInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ZoushituApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZoushituView;

public class ZoushituRequest {

    /**
     * Receives Success or Failed; it is set only by the constructor.
     */
    private ZoushituView mViews;

    public ZoushituRequest(ZoushituView  mViews){
        this.mViews = mViews;
    }

    public void queryZoushi(String lottery,String type){

        get(lottery,type);
    }

    /**
     * lottery and type go to execute in that order.
     */
    private void get(String lottery,String type) {
        // A new ZoushituApi is created on each call, so successive queries run independently, with
        // no state shared between them.
        new ZoushituApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZoushituInfo info  = (ZoushituInfo)object;
                // Success receives only the info, not the lottery or type that produced it.
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // Failed is skipped when the error is not a BaseResult or its code maps to an
                // empty message.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(lottery,type);
    }

}
