/*
 * Drives the account and settings screen shown inside a pull-to-zoom scroll view. The header shows
 * a masked user name or register/login buttons, depending on AccountHelper. The content rows
 * handle cache clearing, a version check, feedback, messages, about and logout. The "pageUpdate"
 * local broadcast refreshes the header, and "pageUpdate1" shows a thank-you toast. Both receivers
 * are registered in initListener and unregistered in onDestroyView. The cache-clear and
 * version-check actions close their dialogs through delayed Handler messages 1 and 2. initListener
 * sets listeners on views found in initView, so initView must run first.
 */
package com.welnovo.cpxjbc.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.newwork.BaseResult;
import com.welnovo.cpxjbc.newwork.ErrorHelper;
import com.welnovo.cpxjbc.newwork.api.AccountInfoApi;
import com.welnovo.cpxjbc.newwork.listener.OnTaskListener;
import com.welnovo.cpxjbc.util.AccountHelper;
import com.welnovo.cpxjbc.util.DeviceUtils;
import com.welnovo.cpxjbc.util.GlideCacheUtil;
import com.welnovo.cpxjbc.view.GanyuActivity;
import com.welnovo.cpxjbc.view.NewLoginActivity;
import com.welnovo.cpxjbc.view.NewRegistActivity;
import com.welnovo.cpxjbc.view.XiaoxiActivity;
import com.welnovo.cpxjbc.view.YijianActivity;
import com.welnovo.cpxjbc.weight.pulltozoomview.PullToZoomScrollViewEx;

import java.util.HashMap;
import java.util.Map;

public class Fragment7 extends BaseFragment implements View.OnClickListener {
    private TextView tv_name;
    private TextView tv_register;
    private TextView tv_login;
    private TextView iv_huancun;
    private TextView iv_banben;
    private LinearLayout ll_qingchu;
    private LinearLayout ll_yijian;
    private LinearLayout ll_guanyu;
    private LinearLayout ll_jiancha;
    private TextView tv_exit;
    /**
     * Assigned when cache clearing starts and dismissed by Handler message 1.
     */
    private ProgressDialog deleteDialog;
    private PullToZoomScrollViewEx scrollView;
    private String versionName;
    private String versionCode;
    private ProgressDialog checkDialog;
    private LinearLayout ll_action_button;
    private LinearLayout ll_xiaoxi;
    /**
     * Re-applies the login-dependent header whenever "pageUpdate" is broadcast, so login or logout
     * done in other screens shows up here.
     */
    private BroadcastReceiver pageUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initVIewState();
        }
    };
    private LocalBroadcastManager mLBM;
    /**
     * Holds the version-check dialog so that Handler message 2 can dismiss the same instance.
     */
    private Dialog checkdialog;

    @Override
    protected int initLayout() {
        return R.layout.layout_fragment7;
    }

    @Override
    protected void initListener() {
        // Each registration here has a matching unregister in onDestroyView; adding a receiver
        // means adding it there too.
        mLBM = LocalBroadcastManager.getInstance(mContext);
        mLBM.registerReceiver(pageUpdateReceiver, new IntentFilter("pageUpdate"));
        mLBM.registerReceiver(feedbackReceiver, new IntentFilter("pageUpdate1"));
        tv_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_xiaoxi.setOnClickListener(this);
        ll_qingchu.setOnClickListener(this);
        ll_yijian.setOnClickListener(this);
        ll_guanyu.setOnClickListener(this);
        ll_jiancha.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
    }

    @Override
    protected void initView(View view) {
        scrollView = view.findViewById(R.id.scroll_view);
        // The header, zoom and content views must be attached before the getPullRootView lookups
        // below can find the rows inside them.
        loadViewForCode();
        //设置headView 和zoomView 的高度，通过WindowManager 获取 宽度
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int mScreenHeight = localDisplayMetrics.heightPixels;
        int mScreenWidth = localDisplayMetrics.widthPixels;
        // Header height is width × 10 / 16 (a 16:10 box), e.g. a 1080-pixel-wide screen gives 1080
        // / 16 × 10 = 675 pixels.
        LinearLayout.LayoutParams headViewLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, (int) (10.0F * (mScreenWidth / 16.0F)));
        scrollView.setHeaderLayoutParams(headViewLayoutParams);
        tv_name = scrollView.getPullRootView().findViewById(R.id.tv_name);
        tv_register = scrollView.getPullRootView().findViewById(R.id.tv_register);
        tv_login = scrollView.getPullRootView().findViewById(R.id.tv_login);
        iv_huancun = scrollView.getPullRootView().findViewById(R.id.iv_huancun);
        iv_banben = scrollView.getPullRootView().findViewById(R.id.iv_banben);
        ll_xiaoxi = scrollView.getPullRootView().findViewById(R.id.ll_xiaoxi);
        ll_qingchu = scrollView.getPullRootView().findViewById(R.id.ll_qingchu);
        ll_yijian = scrollView.getPullRootView().findViewById(R.id.ll_yijian);
        ll_guanyu = scrollView.getPullRootView().findViewById(R.id.ll_guanyu);
        ll_jiancha = scrollView.getPullRootView().findViewById(R.id.ll_jiancha);
        ll_action_button = scrollView.getPullRootView().findViewById(R.id.ll_action_button);


        // The exit button is looked up in the fragment's own root view, not in the pull root view.
        tv_exit = (TextView) view.findViewById(R.id.tv_exit);

        // If the package lookup fails, versionName stays null and the label reads "版本检查Vnull".
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        iv_huancun.setText("清除缓存" + GlideCacheUtil.getInstance().getCacheSize(mContext));
        iv_banben.setText("版本检查V" + versionName);
        initVIewState();
    }

    /**
     * Logged in, the stored user string is shown with characters 3 to 6 replaced by '*' (e.g.
     * "abcdefghij" becomes "abc****hij"), so the string needs at least seven characters. Logged
     * out, the app name and the action buttons are shown and the exit button is removed.
     */
    private void initVIewState() {
        if (AccountHelper.getInstance().isLogin()) {
            char[] ch = AccountHelper.getInstance().getUser().toCharArray();
            ch[3] = ch[4] = ch[5] = ch[6] = '*';
            String maskedUser = "";
            for (char c : ch) {
                maskedUser += c;
            }
            tv_name.setText(maskedUser);
            // INVISIBLE keeps the buttons' space in the header, while the exit button uses GONE
            // when hidden.
            ll_action_button.setVisibility(View.INVISIBLE);
            tv_exit.setVisibility(View.VISIBLE);
        } else {
            tv_name.setText(R.string.app_name);
            ll_action_button.setVisibility(View.VISIBLE);
            tv_exit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLBM.unregisterReceiver(pageUpdateReceiver);
        mLBM.unregisterReceiver(feedbackReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the cache size each time the fragment is shown again, since the cache may have
        // grown while it was hidden.
        if (!hidden) {
            iv_huancun.setText("清除缓存" + GlideCacheUtil.getInstance().getCacheSize(mContext));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Register and login do nothing when a user is already logged in.
                if (!AccountHelper.getInstance().isLogin())
                    startActivity(new Intent(mContext, NewRegistActivity.class));
                break;
            case R.id.tv_login:
                if (!AccountHelper.getInstance().isLogin())
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                break;

            case R.id.ll_guanyu:
                mContext.startActivity(new Intent(mContext, GanyuActivity.class));
                break;

            // Feedback and messages both require login and otherwise open the login screen.
            case R.id.ll_yijian:
                if (AccountHelper.getInstance().isLogin())
                    mContext.startActivity(new Intent(mContext, YijianActivity.class));
                else
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                break;

            case R.id.ll_xiaoxi:
                if (AccountHelper.getInstance().isLogin())
                    mContext.startActivity(new Intent(mContext, XiaoxiActivity.class));
                else
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                break;

            case R.id.ll_qingchu:
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("清除图片和文件缓存？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //清除glide缓存
                        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                        // The label update and dialog dismissal arrive 1.5 s later as message 1.
                        // The handler runs on this same thread after this click returns, so
                        // deleteDialog is assigned before handleMessage reads it.
                        handler.sendEmptyMessageDelayed(1, 1500);
                        deleteDialog = ProgressDialog.show(mContext, null, "正在清除，请稍后...  ", true, true);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

            case R.id.ll_jiancha:
                // A new dialog is created on every tap. Without a network only a toast appears and
                // the dialog is never shown.
                checkdialog = createLoadingDialog(mContext, "正在校验，请稍后...  ");
                checkdialog.setCancelable(false);
                if (DeviceUtils.isNetworkConnected(mContext)) {
                    checkdialog.show();
                    // No request is made: after 1.5 s, message 2 reports the installed versionName
                    // as current.
                    handler.sendEmptyMessageDelayed(2, 1500);
                } else
                    showToast(mContext,"请检查网络连接");
                break;

            case R.id.tv_exit:
                builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定退出登录？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loginout();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

        }
    }

    private void loginout() {
        Map<String, Object> param = new HashMap<>();
        param.put("cmd", "logout");
        param.put("user_id", AccountHelper.getInstance().getId());
        param.put("source", "ANDROID");
        // The dialog is shown only when a network is available, but the logout request is executed
        // either way; both callbacks dismiss the dialog.
        final Dialog dialog = createLoadingDialog(mContext, "正在退出");
        dialog.setCancelable(false);
        if (DeviceUtils.isNetworkConnected(mContext))
            dialog.show();
        AccountInfoApi request = new AccountInfoApi(new OnTaskListener() {
            @Override
            public void success(Object o) {
                dialog.dismiss();
                // Clears the local account state and then redraws the header in its logged-out
                // form.
                AccountHelper.getInstance().logout();
                initVIewState();
            }

            String err;
            @Override
            public void error(Object o) {
                dialog.dismiss();
                if (o != null && o instanceof BaseResult) {
                    BaseResult result = (BaseResult) o;
                    // Prefers the server's ret_msg; when that is empty, the error code is mapped
                    // to text by ErrorHelper.accountError.
                    err = !TextUtils.isEmpty(result.getRet_msg()) ? result.getRet_msg() : ErrorHelper.accountError(result.getErrorCode());

                }
                showToast(mContext, err);
            }
        });
        request.execute(param);
    }

    /**
     * Message 1 ends cache clearing and message 2 ends the version check; other values are
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    iv_huancun.setText("清除缓存" + GlideCacheUtil.getInstance().getCacheSize(mContext));
                    deleteDialog.dismiss();
                    break;
                case 2:
                    checkdialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("当前版本V" + versionName + " 已是最新版本。");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
            }
        }
    };

    /**
     * Inflates loading_dialog, writes msg into its tip text, and uses only the dialog_view layout
     * as content stretched to fill the dialog. The dialog is not cancelable by default.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        ProgressBar pb = v.findViewById(R.id.img);
        TextView tv = v.findViewById(R.id.tipTextView);
        tv.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.ProgressDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }

    /**
     * Inflates the profile head, zoom and content layouts and hands them to the scroll view as its
     * three parts.
     */
    private void loadViewForCode() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(mContext).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.profile_content_vie, null, false);
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
    }

    /**
     * Field initializers run at construction, so this receiver exists before initListener
     * registers it even though it is declared last.
     */
    private BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showToast(mContext, "感谢您的反馈，我们会继续完善我们的服务！");
        }
    };
}
