package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.XiaoshipinInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request whose result type is XiaoshipinInfo.
 */
public class XiaoshipinApi extends BaseApi {
    public XiaoshipinApi(OnTaskListener listener) {
        super(listener);
    }

    /**
     * url, maxBehotTime and ttFrom are passed as Strings; no paging number is sent.
     */
    public void execute(String url,String maxBehotTime,String ttFrom) {
        super.executeQicheXSP(url, maxBehotTime, ttFrom);
    }

    @Override
    protected Class<?> getClassType() {
        return XiaoshipinInfo.class;
    }
}
