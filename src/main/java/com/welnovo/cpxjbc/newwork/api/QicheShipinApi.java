package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheshipinINfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheShipinApi extends BaseApi {
    public QicheShipinApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String params, String p1, String p2) {
        super.executeQicheSP(params, p1, p2);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheshipinINfo.class;
    }
}
