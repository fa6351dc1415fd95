/*
 * Sends a parameter map through BaseApi's encrypted POST to the user endpoint. A status-1 reply is
 * parsed as BaseResult, so the listener sees only the common result fields.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.Config;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

import java.util.Map;

/**
 * description: CheckCodeApi
 */
public class CheckCodeApi extends BaseApi {

    public CheckCodeApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(Map<String, Object> params) {
        super.execute("post", Config.URL.getBaseUrl() + "app/user.do", params);
    }

    @Override
    protected Class<?> getClassType() {
        return BaseResult.class;
    }
}
