/*
 * Registers a new account from a phone number, an SMS check code and a password. The check-code
 * button validates the phone against phoneEL, locks itself, shows a loading dialog and asks
 * GetCheckCodePresenter for a code. The presenter answers through getCodeSuccess or failed, and
 * both of these dismiss that dialog. The register button checks phone, password and code in that
 * order, stops at the first problem with a hint, and otherwise regist posts the form through
 * AccountApi. Each inline hint is hidden two seconds later by a message to handler, and
 * phoneLength, kept current by the phone watcher, decides whether a phone hint stays up.
 */
package com.welnovo.cpxjbc.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.IGetCheckCodeView;
import com.welnovo.cpxjbc.bean.RegisterInfo;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.AccountApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.newwork.request.GetCheckCodePresenter;
import com.welnovo.cpxjbc.newwork.result.ResultLogin;
import com.welnovo.cpxjbc.util.AccountHelper;
import com.welnovo.cpxjbc.util.AppManager;
import com.welnovo.cpxjbc.util.DeviceUtils;
import com.welnovo.cpxjbc.util.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewRegistActivity extends BaseActivity implements IGetCheckCodeView {

    private EditText edit_phone;
    private EditText edit_password;
    private EditText edit_lcm;
    private ImageView iv_phone;
    private CheckBox cb;
    private ImageView ivBack_register;
    private TextView tv_regist;
    private LinearLayout ll_hint_phone;
    private LinearLayout ll_hint_psd;
    private LinearLayout ll_hint_yanzheng;
    private LinearLayout ll_hint_mima_length;
    private TextView tv_tz;
    private TextView tv_jk;
    private TextView tv_xieyi;
    private EditText edit_yanzheng;
    private TextView check_code_btn;
    /**
     * Sent as the "type" field of the register request; only this initial value is ever assigned
     * in this class.
     */
    private String type = "tz";
    /**
     * Raw, untrimmed length of the phone field, updated on each edit; the click handlers read it
     * to decide whether the phone hint stays up or hides after 2 seconds.
     */
    private int phoneLength;
    /**
     * Assigned when a check code is requested and dismissed in getCodeSuccess or failed, so those
     * callbacks rely on the click handler having created it first.
     */
    private Dialog loadingDialog;
    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Message codes for handler; each one hides a single inline hint.
     */
    private static final int HIDE_IV_PHONE = 1;
    private static final int HIDE_LL_PSD = 2;
    private static final int HIDE_LL_MIMA_LENGTH = 3;
    private static final int HIDE_LL_YANZHENG = 4;
    /**
     * Created on the thread that builds the activity, so the hints are hidden on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_IV_PHONE:
                    iv_phone.setVisibility(View.INVISIBLE);
                    ll_hint_phone.setVisibility(View.INVISIBLE);
                    break;

                case HIDE_LL_PSD:
                    ll_hint_psd.setVisibility(View.INVISIBLE);
                    break;

                case HIDE_LL_MIMA_LENGTH:
                    ll_hint_mima_length.setVisibility(View.INVISIBLE);
                    break;

                case HIDE_LL_YANZHENG:
                    ll_hint_yanzheng.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_new_regist;
    }

    @Override
    protected boolean isStatus() {
        return true;
    }

    @Override
    protected boolean isNavigation() {
        return true;
    }

    @Override
    protected void initView() {
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_lcm = (EditText) findViewById(R.id.edit_lcm);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        cb = (CheckBox) findViewById(R.id.cb);
        ivBack_register = (ImageView) findViewById(R.id.ivBack_register);
        tv_regist = (TextView) findViewById(R.id.tv_regist);
        ll_hint_phone = (LinearLayout) findViewById(R.id.ll_hint_phone);
        ll_hint_psd = (LinearLayout) findViewById(R.id.ll_hint_psd);
        ll_hint_yanzheng = (LinearLayout) findViewById(R.id.ll_hint_yanzheng);
        ll_hint_mima_length = (LinearLayout) findViewById(R.id.ll_hint_mima_length);
        tv_tz = (TextView) findViewById(R.id.tv_tz);
        tv_jk = (TextView) findViewById(R.id.tv_jk);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        edit_yanzheng = (EditText) findViewById(R.id.edit_yanzheng);
        check_code_btn = (TextView) findViewById(R.id.check_code_btn);
        // The timer is given the button it works on and is started from getCodeSuccess.
        mMyCountDownTimer = new MyCountDownTimer(check_code_btn);//实例化倒计时类
        SpannableString ss = new SpannableString("填写密码(长度为8-16位的字符串)");//定义hint的密码内容文本
        // The first 4 characters, the label before the bracket, get 14dip; the bracketed range
        // 4..18, which is 14 characters, gets 10dp converted to pixels, because that span is built
        // without the dip flag.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DeviceUtils.dip2px(this, 10)), 4, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit_password.setHint(ss);//设置hint密码文本
    }

    @Override
    protected void initListener() {
        ivBack_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both branches put the cursor back at the end, so editing continues from the end
                // of the text after the visibility toggle.
                if (isChecked) {
                    edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示明文
                    edit_password.setSelection(edit_password.getText().length());
                } else {
                    edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置为小黑点
                    edit_password.setSelection(edit_password.getText().length());
                }
            }
        });

        //获取验证码
        check_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String user = edit_phone.getText().toString().trim();
                // An empty phone shows the error icon and hint. Removing the pending message
                // before sending a new one restarts the full 2 seconds, so a second tap within the
                // window does not hide the hint early.
                if (TextUtils.isEmpty(user)) {
                    iv_phone.setBackgroundResource(R.drawable.error_small);
                    iv_phone.setVisibility(View.VISIBLE);
                    ll_hint_phone.setVisibility(View.VISIBLE);
                    //2秒后隐藏提示
                    handler.removeMessages(HIDE_IV_PHONE);
                    handler.sendEmptyMessageDelayed(HIDE_IV_PHONE, 2000);
                    return;
                }
                // phoneEL accepts 11 digits that start with 1 and whose second digit is 3, 4, 5, 7
                // or 8; for example 13812345678 matches and 12812345678 does not.
                Pattern pattern = Pattern.compile(phoneEL);
                Matcher matcher = pattern.matcher(user);
                if (matcher.matches()) {
                    // Stays unclickable until failed re-enables it, so repeated taps cannot send a
                    // second request while one is pending.
                    check_code_btn.setClickable(false);
                    loadingDialog = createLoadingDialog(NewRegistActivity.this, "正在发送");
                    loadingDialog.show();//显示Loading
                    //请求网络获取验证码
                    GetCheckCodePresenter presenter = new GetCheckCodePresenter(NewRegistActivity.this);
                    presenter.getRegisterCheckCode("zc", user);
                } else {
                    // At exactly 11 characters the watcher has already shown the error state, so
                    // the hint is left visible with no timed hide. Any other length shows it for 2
                    // seconds only: "1381234" (7 characters) flashes the hint, while "12812345678"
                    // keeps it.
                    if (phoneLength == 11) {
                        iv_phone.setBackgroundResource(R.drawable.error_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.VISIBLE);
                    } else {
                        iv_phone.setBackgroundResource(R.drawable.error_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.VISIBLE);
                        //2秒后隐藏提示
                        handler.removeMessages(HIDE_IV_PHONE);
                        handler.sendEmptyMessageDelayed(HIDE_IV_PHONE, 2000);
                    }
                }
            }
        });

        //注册
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String user = edit_phone.getText().toString().trim();
                if (TextUtils.isEmpty(user)) {
                    iv_phone.setBackgroundResource(R.drawable.error_small);
                    iv_phone.setVisibility(View.VISIBLE);
                    ll_hint_phone.setVisibility(View.VISIBLE);
                    //2秒后隐藏提示
                    handler.removeMessages(HIDE_IV_PHONE);
                    handler.sendEmptyMessageDelayed(HIDE_IV_PHONE, 2000);
                    return;
                }
                Pattern pattern = Pattern.compile(phoneEL);
                Matcher matcher = pattern.matcher(user);
                if (matcher.matches()) {
                    //手机号格式正确
                    String password = edit_password.getText().toString().trim();
                    // Checks run in the order phone, password present, password length, code; the
                    // first failure shows its own hint for 2 seconds and returns.
                    if (TextUtils.isEmpty(password)) {
                        ll_hint_psd.setVisibility(View.VISIBLE);
                        //2秒后隐藏提示
                        handler.removeMessages(HIDE_LL_PSD);
                        handler.sendEmptyMessageDelayed(HIDE_LL_PSD, 2000);
                        return;
                    }
                    // Length is taken after trim, so "abc1234 " counts 7 characters and is
                    // rejected.
                    if (password.length() < 8) {
                        ll_hint_mima_length.setVisibility(View.VISIBLE);
                        //2秒后隐藏提示
                        handler.removeMessages(HIDE_LL_MIMA_LENGTH);
                        handler.sendEmptyMessageDelayed(HIDE_LL_MIMA_LENGTH, 2000);
                        return;
                    }
                    String telCode = edit_yanzheng.getText().toString().trim();
                    if (TextUtils.isEmpty(telCode)) {
                        ll_hint_yanzheng.setVisibility(View.VISIBLE);
                        //2秒后隐藏提示
                        handler.removeMessages(HIDE_LL_YANZHENG);
                        handler.sendEmptyMessageDelayed(HIDE_LL_YANZHENG, 2000);
                        return;
                    }
                    // This field is optional: an empty value is still sent, as an empty string.
                    String lcNum = edit_lcm.getText().toString().trim();
                    if (TextUtils.isEmpty(lcNum)) {
                        lcNum = "";
                    }
                    regist(user, telCode, password, lcNum);

                } else {
                    //手机号格式不正确
                    if (phoneLength == 11) {
                        iv_phone.setBackgroundResource(R.drawable.error_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.VISIBLE);
                    } else {
                        iv_phone.setBackgroundResource(R.drawable.error_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.VISIBLE);
                        //2秒后隐藏提示
                        handler.removeMessages(HIDE_IV_PHONE);
                        handler.sendEmptyMessageDelayed(HIDE_IV_PHONE, 2000);
                    }
                }
            }
        });


        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs only at exactly 11 characters. Any other length hides both icon
                // and hint, so the error state appears once the count reaches 11 rather than on
                // every keystroke.
                phoneLength = s.length();
                if (phoneLength == 11) {
                    String phone = s.toString();
                    Pattern pattern = Pattern.compile(phoneEL);
                    Matcher matcher = pattern.matcher(phone);
                    // A valid number shows the correct icon and hides the hint. An invalid
                    // 11-character number shows the error icon and hint with no timed hide.
                    if (matcher.matches()) {
                        iv_phone.setBackgroundResource(R.drawable.correct_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.INVISIBLE);
                    } else {
                        iv_phone.setBackgroundResource(R.drawable.error_small);
                        iv_phone.setVisibility(View.VISIBLE);
                        ll_hint_phone.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_phone.setVisibility(View.INVISIBLE);
                    ll_hint_phone.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * Shared by the watcher and both click handlers, each of which compiles it on every use.
     */
    String phoneEL = "^[1][34578][0-9]{9}$";

    @Override
    protected void getData() {

    }

    @Override
    public void getCodeSuccess(Object object) {
        // The check-code button is not made clickable again here, unlike in failed.
        loadingDialog.dismiss();//取消Loading
        mMyCountDownTimer.startTimer();
        new AlertDialog.Builder(NewRegistActivity.this).setTitle("成功").setMessage("验证码获取成功").setPositiveButton("确定", null).show();

    }

    @Override
    public void failed(String result) {

        // Re-enables the button so another code can be requested, and shows the message passed in
        // as a centred toast.
        loadingDialog.dismiss();
        check_code_btn.setClickable(true);
        Toast toast = Toast.makeText(NewRegistActivity.this, result, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds the register request from the validated input plus fixed source, device token and
     * type values. It then shows a loading dialog and runs AccountApi, whose listener closes that
     * dialog on either outcome.
     */
    private void regist(String user, String telCode, String password, String lcNum) {

        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "register");
        map.put("loginname", user);
        map.put("telcode", telCode);
        map.put("source", "ANDROID");
        map.put("deviceToken", "deviceToken");
        map.put("password", password);
        map.put("lcNum", lcNum);
        map.put("type", type);
        final Dialog dialog = createLoadingDialog(this, "正在注册");
        dialog.setCancelable(false);
        dialog.show();
        AccountApi api = new AccountApi(new OnTaskListener() {
            @Override
            public void success(Object object) {
                // Only a ResultLogin with non-null info counts as registered; any other result
                // just closes the dialog and leaves the form open without a message.
                dialog.dismiss();
                if (object instanceof ResultLogin) {
                    ResultLogin resultLogin = (ResultLogin) object;
                    RegisterInfo info = resultLogin.info;
                    if (info != null) {
                        AccountHelper accountHelper = AccountHelper.getInstance();
                        // Stores the new user's id and phone in the AccountHelper singleton, sends
                        // the local "pageUpdate" broadcast so receivers can refresh, then closes
                        // both the login screen and this screen through AppManager.
                        AccountHelper.getInstance().setId(info.getUser_id());
                        accountHelper.setUser(info.getTelephone());
                        LocalBroadcastManager.getInstance(NewRegistActivity.this).sendBroadcast(new Intent("pageUpdate"));
                        AppManager.getAppManager().finishActivity(NewLoginActivity.class);
                        AppManager.getAppManager().finishActivity(NewRegistActivity.class);
                    }

                }
            }

            @Override
            public void error(Object object) {
                dialog.dismiss();
                // When object is not a BaseResult the toast shows empty text. Otherwise the server
                // message is used, falling back to ErrorHelper's text for the error code when that
                // message is empty.
                String tip = "";
                if (object != null && object instanceof BaseResult) {
                    BaseResult result = (BaseResult) object;
                    tip = TextUtils.isEmpty(result.getRet_msg()) ? ErrorHelper.accountInfoError(result.getErrorCode()) : result.getRet_msg();
                }
                Toast toast = Toast.makeText(NewRegistActivity.this, tip, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        api.execute(map);
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context 上下文
     * @param msg     提示语
     * @return 自定义的dialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // Inflates loading_dialog, writes msg into its tip text and wraps the dialog_view layout
        // in a Dialog with the ProgressDialog style that fills its window and cannot be cancelled
        // with Back. The caller shows and dismisses it.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ProgressBar proBar = (ProgressBar) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.ProgressDialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
}
