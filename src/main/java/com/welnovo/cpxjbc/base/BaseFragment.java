/*
 * Base for support fragments: onCreate stores the host context in mContext, and onCreateView
 * inflates the layout from initLayout, passes the new view to initView, then calls initListener
 * and getData before returning it.
 */
package com.welnovo.cpxjbc.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {

    public Context mContext;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses mContext set in onCreate, which runs first; with no parent given, the fragment
        // framework attaches the returned view itself.
        View inflate = View.inflate(mContext, initLayout(), null);
        initView(inflate);
        initListener();
        getData();
        return inflate;
    }

    public void showToast(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
    protected abstract int initLayout();
    protected abstract void initView(View view);
    protected abstract void getData();
    protected abstract void initListener();
}
