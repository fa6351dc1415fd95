/*
 * Requests a feed through executeQiche1 with the caller's paging values and parses the reply into
 * QicheTest without a status check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheTest;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheTestApi extends BaseApi {
    public QicheTestApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, String maxBehotTime, String ttFrom) {
        super.executeQiche1(url, maxBehotTime, ttFrom);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheTest.class;
    }
}
