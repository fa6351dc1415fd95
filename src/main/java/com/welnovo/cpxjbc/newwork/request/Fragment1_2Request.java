/*
 * Fetches url through the generic Api as Fragment1_2Info and sends the result with isLoadMore to
 * Fragment1_2View, or an ErrorHelper message on failure. The type given to execute at the end of
 * get is the one the success cast expects.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.Fragment1_2Info;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.Fragment1_2View;

public class Fragment1_2Request {

    private Fragment1_2View mViews;

    public Fragment1_2Request(Fragment1_2View views) {
        mViews = views;
    }

    /**
     * pageNo only decides isLoadMore and is not added to url: pageNo 1 gives false, 3 gives true.
     */
    public void querykList(String url, int pageNo) {
        get(url, pageNo > 1);
    }

    private void get(String url, final boolean isLoadMore) {
        Api api = new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {
                Fragment1_2Info info = (Fragment1_2Info) result;
                mViews.Fragment1_2Success(info, isLoadMore);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Skipped when the error carries no usable message.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Fragment1_2Failed(erroResult);
                }
            }
        });
        api.execute(url, Fragment1_2Info.class);
    }


}
