/*
 * Requests one page through FC3DApi and passes the FC3DInfo result to FC3DView.Success together
 * with isLoadMore, or, when ErrorHelper yields one, a message to FC3DView.Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.FC3DInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.FC3DView;

public class FC3DRequest {

    private FC3DView mViews;

    public FC3DRequest(FC3DView orderListView) {
        mViews = orderListView;
    }

    /**
     * pageNo is both sent in the query and used for isLoadMore: page 1 yields false, page 2 true.
     */
    public void querykList(int pageNo) {
        get(pageNo, pageNo > 1);
    }

    private void get(int pageNo, final boolean isLoadMore) {
        FC3DApi api = new FC3DApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                FC3DInfo info = (FC3DInfo) result;
                mViews.Success(info, isLoadMore);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // No Failed call happens when the error is null, not a BaseResult, or maps to
                // empty text.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Failed(erroResult);
                }
            }
        });
        api.execute(pageNo);
    }

}
