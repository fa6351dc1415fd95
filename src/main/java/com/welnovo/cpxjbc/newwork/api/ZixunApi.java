/*
 * Builds a fixed query URL for the requested page, twenty items per page with pageNo joined
 * unencoded, and passes it to BaseApi, with ZixunInfo returned from getClassType.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ZixunInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ZixunApi extends BaseApi {
    public ZixunApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=8021&pageNo="+pageNo+"&pageSize=20&busiCode=300203&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ZixunInfo.class;
    }
}
