package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.SearchResultInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request for SearchResultInfo results, sent through the base class's search call.
 */
public class SearchResultApi extends BaseApi {
    public SearchResultApi(OnTaskListener listener) {
        super(listener);
    }

    /**
     * url, keyword and page are passed to the base class unchanged and in this order.
     */
    public void execute(String url, String keyword, int page) {
        super.executeSearchResultList(url, keyword, page);
    }

    @Override
    protected Class<?> getClassType() {
        return SearchResultInfo.class;
    }
}
