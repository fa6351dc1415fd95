/*
 * Fetches DiFangInfo through DifangApi, passing no arguments. The listener sends a success to
 * DifangView.Success and a mapped error message to DifangView.Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.DiFangInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.DifangApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.DifangView;

public class DifangRequest {

    /**
     * The listener reads this field when a callback arrives, so the view must still be valid then.
     */
    private DifangView mViews;

    public DifangRequest(DifangView views) {
        mViews = views;
    }

    public void querykList() {
        get();
    }

    private void get() {
        DifangApi api = new DifangApi(new OnTaskListener() {
            @Override
            public void success(Object result) {
                DiFangInfo info = (DiFangInfo) result;
                mViews.Success(info);
            }

            @Override
            public void error(Object result) {
                String erroResult = "";
                if (result != null && result instanceof BaseResult) {
                    BaseResult baseResult = (BaseResult) result;
                    erroResult = ErrorHelper.getErrorMessage(baseResult.getMes_Code());
                }
                // Empty text, from a null or non-BaseResult error or an unmapped code, means no
                // failure is shown.
                if (!TextUtils.isEmpty(erroResult)) {
                    mViews.Failed(erroResult);
                }
            }
        });
        api.execute();
    }

}
