/*
 * Loads a list for one lottery string through ZoushiListApi and passes a ZoushiListInfo to a
 * ZoushiListView. querykList forwards the string unchanged, and each call starts a new
 * ZoushiListApi. Errors reach the view only as ErrorHelper text for a BaseResult code.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZoushiListInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ZoushiListApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZoushiListView;

public class ZoushiListRequest {
    /**
     * The view for both callbacks; it is assigned only in the constructor.
     */
    private ZoushiListView mViews;

    public ZoushiListRequest(ZoushiListView  mViews){
        this.mViews = mViews;
    }

    public void querykList(String lottery){

        get(lottery);
    }

    private void get(String lottery) {
        // The lottery string is the only argument to execute, so it alone decides which list comes
        // back.
        new ZoushiListApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZoushiListInfo info  = (ZoushiListInfo)object;
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // An error that is not a BaseResult, or an empty mapped message, results in no
                // Failed call.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(lottery);
    }

}
