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
     * type and page are passed to the base class unchanged.
     */
    public void execute(String type, int page) {
        super.executeQuanList(type, page);
    }

    @Override
    protected Class<?> getClassType() {
        return QuanInfo.class;
    }
}
