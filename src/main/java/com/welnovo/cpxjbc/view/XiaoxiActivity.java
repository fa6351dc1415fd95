/*
 * Shows the activity_xiaoxi layout with only a back button wired, and tapping it calls finish().
 * initListener uses the view that initView finds, so initView must run first; getData loads
 * nothing.
 */
package com.welnovo.cpxjbc.view;

import android.view.View;
import android.widget.ImageView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;

public class XiaoxiActivity extends BaseActivity {

    private ImageView back;

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
    }

    @Override
    protected void getData() {

    }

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
        return R.layout.activity_xiaoxi;
    }
}
