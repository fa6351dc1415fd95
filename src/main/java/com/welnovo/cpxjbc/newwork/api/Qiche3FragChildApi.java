/*
 * Passes a caller-chosen category and impression info to executeQicheWZ and parses the feed into
 * QicheShouyeInfo, the same type QicheShouyeApi uses.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class Qiche3FragChildApi extends BaseApi {
    public Qiche3FragChildApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, String category, String impressionInfo) {
        super.executeQicheWZ(url, category, impressionInfo);
    }

    @Override
    protected Class<?> getClassType() {
        return QicheShouyeInfo.class;
    }
}
