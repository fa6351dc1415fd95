/*
 * Runs a keyword search through executeQicheSS, ten results from the given offset, and parses the
 * reply into QicheSousuoInfo.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheSousuoInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class QicheSousuoApi extends BaseApi {
    public QicheSousuoApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, String keyword,String offset) {
        super.executeQicheSS(url, keyword,offset);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheSousuoInfo.class;
    }
}
