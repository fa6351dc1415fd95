/*
 * Checks the page bound, then starts an asynchronous NewFragment1_1InfoApi call and hands its
 * outcome to the NewFragment1_1VIew given at construction. Each get call builds a new API object
 * with its own anonymous listener. No request state is kept on this object. Success data is cast
 * to a raw ArrayList, and BaseResult errors are turned into text by ErrorHelper before reaching
 * the view.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.NewFragment1_1InfoApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.NewFragment1_1VIew;

import java.util.ArrayList;

public class NewFragment1_1REquest {

    private NewFragment1_1VIew mViews;

    public NewFragment1_1REquest(NewFragment1_1VIew mView) {
        this.mViews = mView;
    }

    /**
     * Once page passes maxPage no request is made, and the view gets a no-more-data failure
     * instead. Only lastaid and id reach the API; page just sets isLoadMore.
     */
    public void querykList(String lastaid, int page, int maxPage, int id) {
        if (page > maxPage) {
            mViews.NewFragment1_1Failed("没有更多数据！");
            return;
        }
        //执行获取数据列表请求
        get(lastaid, page > 1, id);
    }

    /**
     * isLoadMore is final so the anonymous listener can capture it. It is fixed when the request
     * starts, so a response always carries the flag of the call that made it.
     */
    private void get(String lastaid, final boolean isLoadMore, int id) {

        new NewFragment1_1InfoApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                ArrayList listinfo = (ArrayList) data;
                mViews.NewFragment1_1Success(listinfo, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                // A null payload, or one that is not a BaseResult, leaves message empty, and the
                // check below then sends nothing to the view.
                if (null != data && data instanceof BaseResult) {
                     message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.NewFragment1_1Failed(message);
                }
            }
        }).execute(lastaid, id);
    }
}
