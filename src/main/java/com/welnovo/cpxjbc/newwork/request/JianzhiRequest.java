/*
 * Loads a paged, sorted list through ApiPOSTJianzhi for a JIanzhiView. querykList turns the page
 * into a load-more flag and calls get. get sends url, page, JIanzhiINfo.class and sort to execute,
 * in that order. Success casts the result to JIanzhiINfo and calls Success with the flag; failure
 * maps a message code and calls Failed only when a message results.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.JIanzhiINfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.ApiPOSTJianzhi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.JIanzhiView;

public class JianzhiRequest {

    private JIanzhiView mViews;

    public JianzhiRequest(JIanzhiView views) {
        mViews = views;
    }

    /**
     * A page at or below 1 counts as a first load, with isLoadMore false. The page itself is still
     * passed to the API unchanged, along with url and sort.
     */
    public void querykList(String url, int page, String sort) {
        boolean isLoadMore = true;

        if (page <= 1) {
            isLoadMore = false;
        }
        get( url, page, isLoadMore, sort);
    }

    /**
     * nowPager and isLoadMore are final for capture by the listener, but the callbacks only use
     * isLoadMore.
     */
    private void get(String url, final int nowPager, final boolean isLoadMore, String sort) {

        // execute takes its arguments positionally, so the order url, page, result class, sort
        // must match what ApiPOSTJianzhi reads. The success cast assumes the result is a
        // JIanzhiINfo.
        new ApiPOSTJianzhi(new OnTaskListener() {
            @Override
            public void success(Object result) {

                JIanzhiINfo info = (JIanzhiINfo) result;
                mViews.Success(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // A BaseResult's message code is mapped by ErrorHelper.getErrorMessage. Any other
                // result leaves error empty, so Failed is not called.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.Failed( error);
                }
            }
        }).execute(url, nowPager, JIanzhiINfo.class, sort);
    }
}
