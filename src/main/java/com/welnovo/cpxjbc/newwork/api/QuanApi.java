package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QuanInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request for QuanInfo results, sent through the base class's list call.
 */
public class QuanApi extends BaseApi {
    public QuanApi(OnTaskListener listener) {
        super(listener);
    }

    /**
     * url and page are passed to the base class unchanged.
     */
    public void execute(String url, int page) {
        super.executeQuanList(url, page);
    }

    @Override
    protected Class<?> getClassType() {
        return QuanInfo.class;
    }
}
