/*
 * Fetches one page of a fixed query through BaseApi at twenty items per page, with pageNo joined
 * into the URL unencoded and ShipinInfo named as the result type by getClassType.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.ShipinInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ShipinApi extends BaseApi {
    public ShipinApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=8021&pageNo="+pageNo+"&pageSize=20&busiCode=300209&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return ShipinInfo.class;
    }
}
