package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ApipostZhiweiDetail extends BaseApi {

    private Class beanClass;

    public ApipostZhiweiDetail(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, Class beanClass, String id) {
        this.beanClass = beanClass;
        super.executepostZhiweiDetail(url, id);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
