package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ZoushituInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request whose result type is ZoushituInfo.
 */
public class ZoushituApi extends BaseApi {
    public ZoushituApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String lottery,String type) {
        // lottery and type are joined into the query without encoding, and no paging parameters are
        // sent.
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?lottery="+lottery+"&type="+type+"&isZip=1&transactionType=300504&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ZoushituInfo.class;
    }
}
