/*
 * Sends a parameter map through BaseApi's encrypted POST to the user endpoint under Config.URL's
 * base URL. A reply with status 1 is parsed into ResultLoginNewInfo for the listener.
 */
package com.welnovo.cpxjbc.newwork.api;

import com.welnovo.cpxjbc.newwork.Config;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.result.ResultLoginNewInfo;

import java.util.Map;

/**
 * description: LoginNewApi
 */
public class LoginNewApi extends BaseApi {

    public LoginNewApi(OnTaskListener listener) {
        super(listener);
    }

    public void execute(Map<String, Object> params) {
        super.execute("post", Config.URL.getBaseUrl() + "app/user.do", params);
    }

    @Override
    protected Class<?> getClassType() {
        return ResultLoginNewInfo.class;
    }
}
