/*
 * Loads a paged list into a CaixunView and marks each result as either a fresh first page or a
 * page to append. querykList derives isLoadMore from the page number. get runs GongyiApi with that
 * page, then reports CaixunSuccess with the flag or CaixunFailed with a mapped message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.CaixunInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.GongyiApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.CaixunView;

public class GongyiREquest {

    private CaixunView mViews;

    public GongyiREquest(CaixunView views) {
        mViews = views;
    }

    public void querykList(int nowPager) {
        // Pages 1, 0 or negative give false, meaning a fresh list; page 2 or higher gives true,
        // for example page 3 appends.
        boolean isLoadMore = true;

        if (nowPager <= 1) {
            isLoadMore = false;
        }

        get(nowPager, isLoadMore);
    }

    /**
     * Both parameters are final so the anonymous listener can capture them. Only nowPager is sent
     * to execute, and isLoadMore returns with the success callback.
     */
    private void get(final int nowPager, final boolean isLoadMore) {

        new GongyiApi(new OnTaskListener() {
            @Override
            public void success(Object result) {

                CaixunInfo info = (CaixunInfo) result;
                mViews.CaixunSuccess(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // Null or non-BaseResult failures yield an empty message, and then CaixunFailed is
                // skipped.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;

                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.CaixunFailed( error);
                }
            }
        }).execute(nowPager);
    }
}
