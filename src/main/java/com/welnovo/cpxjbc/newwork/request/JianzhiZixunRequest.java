/*
 * Fetches a paged list with ApiPOST and reports it to a JIanzhiZIxunView. querykList derives
 * isLoadMore from the page, and get passes url, page and JIanzhiZIxunInfo.class to execute.
 * Success forwards the cast result together with the flag. Failure reports a message mapped from a
 * BaseResult's code, and reports nothing when no message results.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.JIanzhiZIxunInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ApiPOST;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.JIanzhiZIxunView;

public class JianzhiZixunRequest {

    private JIanzhiZIxunView mViews;

    public JianzhiZixunRequest(JIanzhiZIxunView views) {
        mViews = views;
    }

    /**
     * A page at or below 1 means a fresh load that replaces the list. The raw page value is also
     * sent to ApiPOST with url.
     */
    public void querykList( String url, int page) {
        boolean isLoadMore = true;

        if (page <= 1) {
            isLoadMore = false;
        }
        get( url, page, isLoadMore );
    }

    /**
     * isLoadMore is final so the listener can return it unchanged with the result, which tells the
     * view whether to replace or append. For example, page 1 gives false and page 2 gives true.
     */
    private void get(  String url, final int nowPager, final boolean isLoadMore) {


        new ApiPOST(new OnTaskListener() {
            @Override
            public void success(Object result) {

                JIanzhiZIxunInfo info = (JIanzhiZIxunInfo) result;
                mViews.Success(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Null or non-BaseResult results leave error empty, which suppresses the Failed
                // callback.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.Failed( error);
                }
            }
        }).execute(url, nowPager, JIanzhiZIxunInfo.class);
    }
}
