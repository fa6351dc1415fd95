/*
 * Loads a page of CaixunInfo through CaixunApi and tells CaixunView whether it is the first page
 * or an added one. The same pageNo is sent to the api and decides isLoadMore, which the listener
 * captures for success; errors become ErrorHelper messages shown through CaixunFailed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.CaixunInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.CaixunApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.CaixunView;

public class CaixunRequest {

    private CaixunView mViews;

    public CaixunRequest(CaixunView orderListView) {
        mViews = orderListView;
    }

    /**
     * Only pages above 1 count as load-more: 1 gives false, 2 gives true, and 0 or negatives also
     * give false.
     */
    public void querykList(int pageNo) {
        get(pageNo, pageNo > 1);
    }

    private void get(int pageNo, final boolean isLoadMore) {
        CaixunApi api = new CaixunApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                CaixunInfo info = (CaixunInfo) result;
                mViews.CaixunSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.CaixunFailed(erroResult);
                }
            }
        });
        api.execute(pageNo);
    }

}
