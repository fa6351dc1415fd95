/*
 * Fetches from url through the generic Api with a caller-chosen result class and reports to
 * DongqiuView. The first page and later pages arrive as different types, so the caller must pass
 * the class that matches pageNo.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.DongqiuInfo;
import com.welnovo.cpxjbc.bean.DonqiuInfo1;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.DongqiuView;

public class DongqiuRequest {

    private DongqiuView mViews;

    public DongqiuRequest(DongqiuView orderListView) {
        mViews = orderListView;
    }

    /**
     * pageNo itself is not sent; it only sets isLoadMore, so pageNo 1 expects DongqiuInfo and
     * pageNo 3 expects DonqiuInfo1.
     */
    public void querykList(String url, int pageNo, Class clas) {
        get(url, pageNo > 1, clas);
    }

    private void get(String url, final boolean isLoadMore, Class clas) {
        Api api = new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {
                // This branch must mirror the class given to api.execute, since a mismatch makes
                // the cast throw.
                if (isLoadMore) {
                    DonqiuInfo1 info = (DonqiuInfo1) result;
                    mViews.DongqiuMoreSuccess(info, isLoadMore);
                } else {
                    DongqiuInfo info = (DongqiuInfo) result;
                    mViews.DongqiuSuccess(info, isLoadMore);
                }
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Errors without a usable message reach no view method.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.DongqiuFailed(erroResult);
                }
            }
        });
        api.execute(url, clas);
    }

}
