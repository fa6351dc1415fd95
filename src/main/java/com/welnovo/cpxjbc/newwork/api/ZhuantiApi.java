package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ZhuantiInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request for the topic (专题) list, whose result type is ZhuantiInfo. No paging parameters.
 */
public class ZhuantiApi extends BaseApi {
    public ZhuantiApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute() {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=300307&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ZhuantiInfo.class;
    }
}
