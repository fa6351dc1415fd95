/*
 * Puts dqId into a fixed query URL, fetches it by GET through executeShuangseqiuList, and parses
 * the body into DiFangListInfo.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.DiFangListInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class DiFangListApi extends BaseApi {
    public DiFangListApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String dqId) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?dqId=" + dqId+"&transactionType=300305&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return DiFangListInfo.class;
    }
}
