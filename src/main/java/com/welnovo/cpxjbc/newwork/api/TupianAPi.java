package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.MeinvInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

/**
 * Request for MeinvInfo results, sent through the base class's picture call.
 */
public class TupianAPi extends BaseApi {
    public TupianAPi(OnTaskListener listener) {
        super(listener);
    }

    /**
     * offset is a String here, so the caller formats it; all three values are passed on unchanged.
     */
    public void execute(String url, String offset, String gsm) {
        super.executeTupianList(url, offset, gsm);
    }

    @Override
    protected Class<?> getClassType() {
        return MeinvInfo.class;
    }
}
