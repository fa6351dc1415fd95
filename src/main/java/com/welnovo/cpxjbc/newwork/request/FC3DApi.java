/*
 * Builds the FC_3D page query with twenty items per page and pageNo joined unencoded, hands it to
 * BaseApi, and names FC3DInfo through getClassType as the result type for FC3DRequest.
 */
package com.welnovo.cpxjbc.newwork.request;

import com.welnovo.cpxjbc.bean.FC3DInfo;
import com.welnovo.cpxjbc.newwork.api.BaseApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class FC3DApi extends BaseApi {
    public FC3DApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?lottery=FC_3D&pageSize=20&pageNo="+pageNo+"&transactionType=300301&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return FC3DInfo.class;
    }
}
