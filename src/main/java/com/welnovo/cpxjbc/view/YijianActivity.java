/*
 * Collects feedback text and, on commit, checks the text and the network before showing a progress
 * dialog that the Handler closes 1.5 seconds later. The Handler then sends the local broadcast
 * "pageUpdate1" to any listening page and finishes the activity. The entered text is read only for
 * the emptiness check. Both click targets share this activity's onClick, which dispatches by view
 * ID.
 */
package com.welnovo.cpxjbc.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.util.DeviceUtils;

public class YijianActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView commit;
    private EditText et;

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        commit = (TextView) findViewById(R.id.commit);
        et = (EditText) findViewById(R.id.et);
    }

    @Override
    protected void getData() {

    }

    private ProgressDialog commitDialog;
    /**
     * Message 1 is the only one handled. It relies on the commit branch of onClick having set
     * commitDialog before the message was posted.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                commitDialog.dismiss();
                LocalBroadcastManager.getInstance(YijianActivity.this).sendBroadcast(new Intent("pageUpdate1"));
                finish();
            }
        }
    };
    @Override
    protected boolean isStatus() {
        return true;
    }

    @Override
    protected boolean isNavigation() {
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_yijian;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Trimming makes whitespace-only input count as empty.
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    showToast("反馈内容不能为空");
                } else {
                    boolean connected = DeviceUtils.isNetworkConnected(mContext);
                    if (connected) {
                        // 制造悬浮进度条
                        commitDialog = ProgressDialog.show(mContext, null, "正在提交，请稍后...  ", true, true);
                        // The dialog is cancelable, but if the user backs out of it this message
                        // still arrives 1500 ms later and finishes the activity.
                        handler.sendEmptyMessageDelayed(1, 1500);

                    } else {
                        showToast(mContext, "请检查网络连接");
                    }
                }
                break;
            default:
                break;
        }
    }
}
