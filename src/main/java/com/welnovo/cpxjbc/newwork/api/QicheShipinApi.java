/*
 * Requests the video feed through executeQicheSP with the caller's paging values and parses the
 * reply into QicheshipinINfo.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheshipinINfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheShipinApi extends BaseApi {
    public QicheShipinApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, String maxBehotTime, String ttFrom) {
        super.executeQicheSP(url, maxBehotTime, ttFrom);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheshipinINfo.class;
    }
}
