package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.SearchResultInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.SearchResultApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.view.SearchResultView;

/**
 * Loads SearchResultInfo through SearchResultApi and reports to a SearchResultView via its Shendu
 * callbacks.
 */
public class SearchResultRequest {

    private SearchResultView mViews;

    public SearchResultRequest(SearchResultView view) {
        this.mViews = view;
    }

    /**
     * Arguments are reordered for the API as url, keyword, then limitPage, the page number it sends
     * as the form field limit. page is not sent and only sets isLoadMore.
     */
    public void querykList(String url, int page, String keyword,int limitPage) {
        //执行获取数据列表请求
        get(url, keyword,limitPage, page > 1);
    }

    /**
     * limitPage is passed to the API unchanged.
     */
    private void get(String url,String keyword, int limitPage, final boolean isLoadMore) {

        new SearchResultApi(new OnTaskListener() {
            @Override
            public void success(Object data) {
                SearchResultInfo info = (SearchResultInfo) data;
                mViews.ShenduSuccess(info, isLoadMore);
            }

            @Override
            public void error(Object data) {
                String message = "";
                if (null != data && data instanceof BaseResult) {
                    // A non-BaseResult error leaves message empty, so ShenduFailed is not called.
                    message = ErrorHelper.getErrorMessage(((BaseResult) data).getMes_Code());
                }

                if (!TextUtils.isEmpty(message)) {
                    mViews.ShenduFailed(message);
                }
            }
        }).execute(url,keyword,limitPage);
    }
}
