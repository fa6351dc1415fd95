/*
 * Logs a user in by name and password and reports the outcome to a LoginNewView. queryUSer builds
 * a map with cmd "login", the credentials, and empty deviceToken and source, then post runs
 * LoginNewApi with it. Success accepts only a ResultLoginNewInfo and forwards its loginInfonew
 * field. Failure picks a message from the result and always calls onFailed.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.LoginNewView;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.LoginNewApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.result.ResultLoginNewInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginNewRequest {

    private LoginNewView mIView;

    public LoginNewRequest(LoginNewView mIView) {
        this.mIView = mIView;
    }


    public void queryUSer(String loginName, String password) {

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "login");
        map.put("loginname", loginName);
        map.put("password", password);
        // deviceToken and source are sent as empty strings rather than left out of the map.
        map.put("deviceToken", "");
        map.put("source", "");

        post(map);
    }

    private void post(Map<String, Object> map) {
        new LoginNewApi(new OnTaskListener() {
            // Created with each listener, so a message set in one request does not carry over to
            // another.
            String err;

            @Override
            public void success(Object result) {

                // Any other result type, null included, is reported through onFailed with a fixed
                // message instead of being cast.
                if (!(result instanceof ResultLoginNewInfo)) {
                    mIView.onFailed("参数错误");
                    return;
                }
                ResultLoginNewInfo info = (ResultLoginNewInfo) result;

                mIView.onSuccess(info.loginInfonew);
            }

            @Override
            public void error(Object result) {

                // A non-empty ret_msg is used first; otherwise ErrorHelper.accountError maps the
                // error code. For null or a non-BaseResult, err is not assigned, so it is still
                // null when onFailed is called.
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;
                    if (!TextUtils.isEmpty(r.getRet_msg())) {
                        err = r.getRet_msg();
                    } else {
                        err = ErrorHelper.accountError(r.getErrorCode());
                    }
                }
                mIView.onFailed(err);
            }
        }).execute(map);
    }
}
