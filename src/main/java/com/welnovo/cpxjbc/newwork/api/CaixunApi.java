/*
 * Builds a news-list URL with the page number and 20 items per page, GETs it, and parses the body
 * into CaixunInfo without a status check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.CaixunInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class CaixunApi extends BaseApi {
    public CaixunApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?transactionType=8021&pageNo=" + pageNo+"&pageSize=20&busiCode=300205&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return CaixunInfo.class;
    }
}
