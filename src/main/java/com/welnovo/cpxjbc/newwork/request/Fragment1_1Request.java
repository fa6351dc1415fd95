/*
 * Fetches url through the generic Api as Fragment1_1Info and forwards the result with an
 * isLoadMore flag to the view's BannerSuccess, or an ErrorHelper message to BannerFailed. The
 * class passed to execute and the cast in success must name the same type.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.Fragment1_1Info;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.Fragment1_1View;

public class Fragment1_1Request {

    private Fragment1_1View mViews;

    public Fragment1_1Request(Fragment1_1View views) {
        mViews = views;
    }

    /**
     * pageNo is not sent, only compared: 1 gives isLoadMore false, 2 gives true.
     */
    public void querykList(String url, int pageNo) {
        get(url, pageNo > 1);
    }

    private void get(String url, final boolean isLoadMore) {
        Api api = new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {
                Fragment1_1Info info = (Fragment1_1Info) result;
                mViews.BannerSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Empty text, from a null or foreign error or an unmapped code, shows nothing.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.BannerFailed(erroResult);
                }
            }
        });
        api.execute(url, Fragment1_1Info.class);
    }


}
