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
     * keyword, direction and pageNum are passed to the base class unchanged and in this order.
     */
    public void execute(String keyword, String direction, int pageNum) {
        super.executeSearchResultList(keyword, direction, pageNum);
    }

    @Override
    protected Class<?> getClassType() {
        return SearchResultInfo.class;
    }
}
