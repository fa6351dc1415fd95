/*
 * Posts a job id through executepostZhiweiDetail and parses the reply into the caller's class. The
 * class is stored before sending because the callback reads it on response.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ApipostZhiweiDetail extends BaseApi {

    private Class beanClass;

    public ApipostZhiweiDetail(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, Class beanClass, String jobId) {
        this.beanClass = beanClass;
        super.executepostZhiweiDetail(url, jobId);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
