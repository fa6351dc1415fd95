/*
 * Sends a parameter map through BaseApi's encrypted POST to the user endpoint under Config.URL's
 * base URL. A response with status 1 is parsed into ResultLogin for the listener.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.Config;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.result.ResultLogin;

import java.util.Map;

/**
 * description: AccountApi
 */
public class AccountApi extends BaseApi {

    public AccountApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(Map<String, Object> params) {
        super.execute("post", Config.URL.getBaseUrl() + "app/user.do", params);
    }

    @Override
    protected Class<?> getClassType() {
        return ResultLogin.class;
    }
}
