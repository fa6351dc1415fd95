/*
 * GETs the caller's URL through executeUrl and parses the body into Fragment1_2, with no status
 * check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.bean.Fragment1_2;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class Fragment1_22Api extends BaseApi {
    public Fragment1_22Api(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url) {
        super.executeUrl(url);
    }

    @Override
    protected Class<?> getClassType() {
        return Fragment1_2.class;
    }
}
