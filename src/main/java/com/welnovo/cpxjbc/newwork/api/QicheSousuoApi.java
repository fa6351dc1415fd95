package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheSousuoInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheSousuoApi extends BaseApi {
    public QicheSousuoApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String params, String p1,String p2) {
        super.executeQicheSS(params, p1,p2);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheSousuoInfo.class;
    }
}
