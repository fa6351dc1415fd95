/*
 * Sends BaseApi a fixed paged query URL that holds twenty items per page and embeds pageNo
 * unencoded, with getClassType naming ZhengCeInfo as the type of the result.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ZhengCeInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ZhengCeApi extends BaseApi {
    public ZhengCeApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=8021&pageNo="+pageNo+"&pageSize=20&busiCode=300210&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ZhengCeInfo.class;
    }
}
