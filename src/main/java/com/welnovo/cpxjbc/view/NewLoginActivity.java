/*
 * A tap on the login button checks both trimmed fields and sends one LoginNewRequest with this
 * activity as its callback. On success the user id and telephone from LoginInfonew are stored,
 * which makes AccountHelper.isLogin true when both are non-empty, and then the screen closes. On
 * failure only a toast appears and the typed values stay for a retry.
 */
package com.welnovo.cpxjbc.view;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.LoginInfonew;
import com.welnovo.cpxjbc.bean.LoginNewView;
import com.welnovo.cpxjbc.newwork.request.LoginNewRequest;
import com.welnovo.cpxjbc.util.AccountHelper;

/**
 * Login screen: logs in through LoginNewRequest, keeps the user in AccountHelper and tells the
 * profile page with the "pageUpdate" broadcast.
 */
public class NewLoginActivity extends BaseActivity implements LoginNewView {

    private EditText edit_phone;
    private EditText edit_password;

    @Override
    public int initLayout() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initView() {
        edit_phone = findViewById(R.id.edit_phone);
        edit_password = findViewById(R.id.edit_password);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_regist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register screen opens on top; this screen stays underneath it.
                startActivity(new Intent(mContext, NewRegistActivity.class));
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = edit_phone.getText().toString().trim();
                String password = edit_password.getText().toString().trim();
                // Nothing is sent until both fields are filled.
                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
                    showToast("手机号和密码不能为空");
                    return;
                }
                new LoginNewRequest(NewLoginActivity.this).queryUSer(user, password);
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onSuccess(LoginInfonew info) {
        // Both values are saved before the broadcast goes out, so a receiver that reads
        // AccountHelper on "pageUpdate" already sees the new login.
        AccountHelper.getInstance().setId(info.getUser_id());
        AccountHelper.getInstance().setUser(info.getTelephone());
        // LocalBroadcastManager delivers only to receivers registered with it inside this app's
        // process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pageUpdate"));
        finish();
    }

    @Override
    public void onFailed(String error) {
        // The message is shown as received, and the screen stays open.
        showToast(error);
    }

    @Override
    protected boolean isStatus() {
        return false;
    }

    @Override
    protected boolean isNavigation() {
        return false;
    }
}
