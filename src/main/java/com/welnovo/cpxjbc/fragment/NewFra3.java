/*
 * Holds a search box and a search button. Tapping the button trims the entered text and shows a
 * toast if the result is empty. Otherwise it opens SearchActivity with the text as the "title"
 * extra and clears the box. getData does nothing, and initView must have found both views before
 * initListener uses them.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.view.SearchActivity;

public class NewFra3 extends BaseFragment {


    private TextView tv_sousuo;
    private EditText et_sousuo;

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
       tv_sousuo.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              String trim = et_sousuo.getText().toString().trim();
              if (TextUtils.isEmpty(trim)){
                  showToast(mContext,"搜索内容不能为空");
              }else {
                  Intent intent = new Intent(mContext, SearchActivity.class);
                  intent.putExtra("title",trim);
                  startActivity(intent);
                  // Cleared only after a search is launched, so blank input that was rejected
                  // stays in place.
                  et_sousuo.setText("");

              }
           }
       });
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_newfra3;
    }

    @Override
    protected void initView(View view) {

        tv_sousuo = view.findViewById(R.id.tv_sousuo);
        et_sousuo = (EditText) view.findViewById(R.id.et_sousuo);
    }

}
