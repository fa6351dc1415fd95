/*
 * Runs a search through the generic Api for the given url and passes a ZhongjiangSearchResultInfo
 * to a ZhongjiangSearchResultView. There is no paging flag; querykList simply forwards the url to
 * get. Failures reach the view only as ErrorHelper text for a BaseResult code.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhongjiangSearchResultInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhongjiangSearchResultView;

public class ZhongjiangSearchResultRequest {
    /**
     * The single target for both callbacks; it is set once by the constructor.
     */
    private ZhongjiangSearchResultView mViews;

    public ZhongjiangSearchResultRequest(ZhongjiangSearchResultView mViews){
        this.mViews = mViews;
    }



    public void querykList(String url){

        get(url);
    }
    /**
     * url is passed to execute with ZhongjiangSearchResultInfo.class, and the cast in
     * success relies on that class.
     */
    private void get(String url) {
        new Api(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhongjiangSearchResultInfo info  = (ZhongjiangSearchResultInfo)object;
                // Success gets only the info, so the view cannot tell a reload from an append.
                mViews.Success(info);
            }

            @Override
            public void error(Object error) {
                // An empty message, from a non-BaseResult error or an unmapped code, means Failed
                // is skipped entirely.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(url, ZhongjiangSearchResultInfo.class);
    }

}
