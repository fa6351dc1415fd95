/*
 * Fetches a fixed list through ZhuantiApi, called with no arguments, and passes a ZhuantiInfo to a
 * ZhuantiView. querykList takes nothing, so every call asks for the same data. Errors become
 * ErrorHelper text for Failed only when they are BaseResult instances.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhuantiInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ZhuantiApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhuantiView;

//专题
public class ZhuantiRequest {
    /**
     * Set once by the constructor; both listener paths call it.
     */
    private ZhuantiView mViews;

    public ZhuantiRequest(ZhuantiView  mViews){
        this.mViews = mViews;
    }

    /**
     * 请求列表
     */
    public void querykList(){
        get();
    }

    private void get() {
        // execute takes no arguments here; whatever ZhuantiApi does to build the request is
        // decided inside that class.
        new ZhuantiApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhuantiInfo info  = (ZhuantiInfo)object;
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // Stays empty for any error that is not a BaseResult, and then the view gets no
                // callback.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute();
    }


}
