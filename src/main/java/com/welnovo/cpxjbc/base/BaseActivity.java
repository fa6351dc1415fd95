/*
 * Same startup contract as Base2Activity but on FragmentActivity: content view from initLayout
 * first, then optional translucent bars, mContext, AppManager registration, and the initView,
 * initListener and getData hooks in turn. onDestroy reports the activity to AppManager.
 */
package com.welnovo.cpxjbc.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.welnovo.cpxjbc.util.AppManager;

public abstract class BaseActivity extends FragmentActivity {

    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        initState(isStatus(),isNavigation());

        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // Runs after setContentView, so views from initLayout can be looked up here; getData comes
        // last, once views and listeners exist.
        initView();
        initListener();
        getData();
    }

    private void initState(boolean status,boolean navigation) {
        if (Build.VERSION.SDK_INT>=19) {
            if(status){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (navigation){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    public void showToast(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg){
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }

    public abstract int initLayout();
    protected abstract void initView();
    protected abstract void getData();
    protected abstract void initListener();
    protected abstract boolean isStatus();
    protected abstract boolean isNavigation();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so AppManager learns when this activity goes away.
        AppManager.getAppManager().finishActivity(this);
    }
}
