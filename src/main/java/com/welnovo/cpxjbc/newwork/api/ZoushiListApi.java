package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ZoushiListInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request whose result type is ZoushiListInfo.
 */
public class ZoushiListApi extends BaseApi {
    public ZoushiListApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String lottery) {
        // lottery is joined into the query without encoding, so it must already be a query-safe
        // lottery code; no paging is sent.
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?lottery="+lottery+"&transactionType=8050&busiCode=300501&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ZoushiListInfo.class;
    }
}
