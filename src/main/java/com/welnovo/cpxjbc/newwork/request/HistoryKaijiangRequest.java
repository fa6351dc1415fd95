/*
 * Pages through a history list for one lotId and stops before calling the API once a known page
 * count is exceeded. querykList first checks the bound, then builds a GET address from lotId and
 * page. get runs Api expecting HistoryKaijiangInf and passes the result to the view with the
 * load-more flag, or reports a mapped failure message.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.HistoryKaijiangInf;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.Api;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.HistoryKaijiangView;

public class HistoryKaijiangRequest {

    private HistoryKaijiangView mViews;

    public HistoryKaijiangRequest(HistoryKaijiangView views) {
        mViews = views;
    }

    public void querykList(String lotId, int nowPager, int maxPager) {
        boolean isLoadMore = true;

        // A maxPager of -1 means the total is unknown, so the check is skipped. Otherwise, for
        // example, nowPager 5 with maxPager 4 reports a fixed message through
        // HistoryKaijiangFailed and sends no request.
        if (maxPager != -1 && nowPager > maxPager) {
            isLoadMore = false;
            mViews.HistoryKaijiangFailed("没有更多数据");
            return;
        }

        // Reached only after the bound check passes; page 1 or below is a fresh load and later
        // pages append.
        if (nowPager <= 1) {
            isLoadMore = false;
        }
        // lotId and nowPager are concatenated as query values, so lotId 7 and page 2 end in
        // "lotId=7&page=2&r=", with r left empty.
        String url = "http://m.cp.360.cn/kaijiang/qkjlist?lotId=" + lotId + "&page=" + nowPager + "&r=";
        get(url, isLoadMore);
    }

    private void get(String url, final boolean isLoadMore) {

        new Api(new OnTaskListener() {
            @Override
            public void success(Object result) {

                HistoryKaijiangInf info = (HistoryKaijiangInf) result;
                mViews.HistoryKaijiangSuccess(info, isLoadMore);

            }

            @Override
            public void error(Object result) {


                String error = "";
                // No message is produced for null or non-BaseResult results, so no failure
                // callback is made.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;
                    error = ErrorHelper.getErrorMessage(r.getMes_Code());
                }
                if (!TextUtils.isEmpty(error)) {
                    mViews.HistoryKaijiangFailed(error);
                }
            }
        }).execute(url, HistoryKaijiangInf.class);
    }
}
