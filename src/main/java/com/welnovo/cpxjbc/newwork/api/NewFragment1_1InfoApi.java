/*
 * Builds a list URL from id and lastaid and GETs it through executeLIst. The reply is parsed by
 * MyListCallBack as a list of NewFragment1_1Info, not through getClassType().
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.NewFragment1_1Info;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class NewFragment1_1InfoApi extends BaseApi {
    public NewFragment1_1InfoApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String lastaid,int id) {
        super.executeLIst("https://m.500.com/index.php?c=article&a=ajax_article&id=" + id+"&lastaid="+lastaid+"&od=1&neworold=0");
    }

    @Override
    protected Class<?> getClassType() {
        return NewFragment1_1Info.class;
    }
}
