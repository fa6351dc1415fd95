package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheShouyeApi extends BaseApi {
    public QicheShouyeApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String params, String p1, String p2) {
        super.executeQicheSY(params, p1, p2);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheShouyeInfo.class;
    }
}
