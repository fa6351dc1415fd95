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
     * category and the time bounds are passed as Strings; no paging number is sent.
     */
    public void execute(String category,String maxTime,String minTime) {
        super.executeQicheXSP(category, maxTime, minTime);
    }

    @Override
    protected Class<?> getClassType() {
        return XiaoshipinInfo.class;
    }
}
