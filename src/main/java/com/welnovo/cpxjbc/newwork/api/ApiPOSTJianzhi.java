/*
 * Posts a paged, sorted request through executepostjianzhi. The reply is parsed into the caller's
 * class, which is stored before sending because the callback reads it later.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ApiPOSTJianzhi extends BaseApi {

    private Class beanClass;

    public ApiPOSTJianzhi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, int page, Class beanClass, String sort) {
        this.beanClass = beanClass;
        super.executepostjianzhi(url, page, sort);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
