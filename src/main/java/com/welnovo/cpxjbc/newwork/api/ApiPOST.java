/*
 * Posts a paged request through executepost and parses the body into the caller's class. The class
 * is stored first because the callback reads it on response.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ApiPOST extends BaseApi {

    private Class beanClass;

    public ApiPOST(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, int page, Class beanClass) {
        this.beanClass = beanClass;
        super.executepost(url, page);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
