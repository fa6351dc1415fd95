package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

public class ApiPOSTJianzhi extends BaseApi {

    private Class beanClass;

    public ApiPOSTJianzhi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(String url, int id, Class beanClass, String sort) {
        this.beanClass = beanClass;
        super.executepostjianzhi(url, id, sort);
    }

    @Override
    protected Class<?> getClassType() {
        return beanClass;
    }
}
