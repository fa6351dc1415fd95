/*
 * Puts czId and the page number into a fixed query URL with 20 items per page, fetches it by GET,
 * and parses the body into DiFangDetailInfo.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.DiFangDetailInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class DiFangDetailApi extends BaseApi {
    public DiFangDetailApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo,String czId) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?czId="+czId+"&pageNo=" + pageNo+"&pageSize=20&transactionType=300306&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return DiFangDetailInfo.class;
    }
}
