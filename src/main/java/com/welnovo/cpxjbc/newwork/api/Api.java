/*
 * Runs a plain GET on a URL the caller gives and parses the body into the class the caller passes,
 * with no status check.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class Api extends BaseApi {

    private Class beanClass;

    public Api(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, Class beanClass) {
        // Stored before the request starts because the callback calls getClassType() only when the
        // response arrives.
        this.beanClass = beanClass;
        super.executeDefult(url);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
