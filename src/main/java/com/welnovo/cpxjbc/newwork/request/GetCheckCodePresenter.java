/*
 * Requests a check code for three flows: password recovery, registration and withdrawal. Each
 * public method builds its own parameter map with a distinct "cmd" value and sends it through one
 * shared path, getCheckCode. That path runs CheckCodeApi with an anonymous listener. On success
 * the raw result goes to the view unchanged. On failure the result is reduced to a single message
 * string, and failed is called with it even when that string is empty.
 */
package com.welnovo.cpxjbc.newwork.request;

import android.text.TextUtils;

import com.welnovo.cpxjbc.bean.IGetCheckCodeView;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.CheckCodeApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;

import java.util.HashMap;
import java.util.Map;

public class GetCheckCodePresenter {

    /**
     * Set once in the constructor; every request made by this presenter reports to this view.
     */
    private IGetCheckCodeView mIGetCheckCodeView;

    public GetCheckCodePresenter(IGetCheckCodeView mIGetCheckCodeView) {
        this.mIGetCheckCodeView = mIGetCheckCodeView;
    }

    public void getForgetCheckCode(String loginName, String telephone) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "getPwdTelCode");
        map.put("login_name", loginName);
        map.put("telephone", telephone);
        getCheckCode(map);
    }

    public void getRegisterCheckCode(String state, String loginName) {
        Map<String, Object> map = new HashMap<>();
        // code_check is always sent as an empty string, while state and loginName come from the
        // caller unchanged.
        map.put("code_check", "");
        map.put("cmd", "sendTelCode");
        map.put("source", "ANDROID");
        map.put("state", state);
        map.put("loginName", loginName);
        getCheckCode(map);
    }

    public void getWithdrawalCheckCode(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "withdrawalTelcode");
        map.put("user_id", userId);
        getCheckCode(map);
    }

    /**
     * The map goes to CheckCodeApi.execute as built. A new listener is created per call, so its
     * err field is not shared between requests.
     */
    private void getCheckCode(Map<String, Object> map) {
        new CheckCodeApi(new OnTaskListener() {

            private String err;

            @Override
            public void success(Object result) {

                mIGetCheckCodeView.getCodeSuccess(result);
            }

            @Override
            public void error(Object result) {

                // A BaseResult with a non-empty ret_msg uses that text. A BaseResult with an empty
                // ret_msg has its error code mapped by ErrorHelper.checkCodeError. Null or any
                // other type gives "".
                if (result != null && result instanceof BaseResult) {
                    BaseResult r = (BaseResult) result;
                    if (!TextUtils.isEmpty(r.getRet_msg())) {
                        err = r.getRet_msg();
                    } else {
                        err = ErrorHelper.checkCodeError(r.getErrorCode());
                    }
                } else {
                    err = "";
                }
                mIGetCheckCodeView.failed(err);
            }
        }).execute(map);
    }
}
