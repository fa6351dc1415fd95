/*
 * Requests the home feed through executeQicheSY with the caller's paging values and parses the
 * reply into QicheShouyeInfo.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheShouyeApi extends BaseApi {
    public QicheShouyeApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, String maxBehotTime, String ttFrom) {
        super.executeQicheSY(url, maxBehotTime, ttFrom);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheShouyeInfo.class;
    }
}
