/*
 * Fetches one fixed query URL by GET, taking no arguments, and parses the body into DiFangInfo
 * without a status check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.DiFangInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class DifangApi extends BaseApi {
    public DifangApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute() {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=300304&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return DiFangInfo.class;
    }
}
