/*
 * Loads a paged list through ZhengCeApi for a ZhengCeView. querykList derives isLoadMore as page >
 * 1, so page 1 gives a fresh load and page 2 an append. The listener casts a successful result to
 * ZhengCeInfo. On error it maps a BaseResult code through ErrorHelper before calling Failed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.ZhengCeInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ZhengCeApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.ZhengCeView;

public class ZhengCeRequest {
    private ZhengCeView mViews;

    public ZhengCeRequest(ZhengCeView  mViews){
        this.mViews = mViews;
    }

    /**
     * 请求列表
     * @param page
     */
    public void querykList(int page){

        get(page,page>1);
    }

    /**
     * Unlike the url-based requests, this passes the page on to execute, so the page selects the
     * data as well as setting the flag.
     */
    private void get(int page,boolean isLoadMore) {
        new ZhengCeApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                ZhengCeInfo info  = (ZhengCeInfo)object;
                // The isLoadMore value comes from the call that started this request, not from any
                // later call.
                mViews.Success(info,isLoadMore);
            }

            @Override
            public void error(Object error) {
                // Any error that is not a BaseResult, or whose code has no non-empty message,
                // leaves this empty, and the view gets no callback.
                String errorStr = "";
                if (error != null && error instanceof BaseResult)
                    errorStr = ErrorHelper.getErrorMessage(((BaseResult) error).getMes_Code());

                if (!TextUtils.isEmpty(errorStr)) {
                    mViews.Failed(errorStr);
                }
            }
        }).execute(page);
    }
}
