/*
 * Fills its views once in initView from resources and the package manager, and its single listener
 * closes the screen; getData has nothing to load.
 */
package com.welnovo.cpxjbc.view;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;

/**
 * About screen: the app's name and version.
 */
public class GanyuActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_ganyu;
    }

    @Override
    protected void initView() {
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_version = findViewById(R.id.tv_version);
        tv_name.setText(R.string.app_name);
        try {
            // The version name comes from the installed package info, prefixed with "版本V". If the
            // lookup throws, the view keeps its layout text and the trace is only printed.
            tv_version.setText("版本V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getData() {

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
