/*
 * Fetches one page of a fixed query for lottery FC_3D through BaseApi at twenty items per page,
 * with pageNo joined unencoded and TuijianInfo named as the result type by getClassType.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.TuijianInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class TuijianApi extends BaseApi {
    public TuijianApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(int pageNo) {
        super.executeShuangseqiuList("http://m.zhcw.com/clienth5.do?lottery=FC_3D&transactionType=8050&pageNo="+pageNo+"&pageSize=20&busiCode=300502&src=0000100001%7C6000003060");
    }

    @Override
    protected Class<?> getClassType() {
        return TuijianInfo.class;
    }
}
