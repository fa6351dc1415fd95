/*
 * GETs the given URL through executeShuangseqiuList and parses the body as BannerInfo, with no
 * status check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.BannerInfo;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class BannerApi extends BaseApi {

    public BannerApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url) {
        super.executeShuangseqiuList(url);
    }

    @Override
    protected Class<?> getClassType() {
        return BannerInfo.class;
    }
}
