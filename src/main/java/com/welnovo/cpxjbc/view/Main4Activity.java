/*
 * Hands BaseTabActivity five fragments and five titles and adds a search row above them. initView
 * runs the base setup first, then shows the search row and keeps a reference to its box for the
 * click handler.
 */
package com.welnovo.cpxjbc.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseTabActivity;
import com.welnovo.cpxjbc.fragment.Fragment7;
import com.welnovo.cpxjbc.fragment.Qiche1Frag;
import com.welnovo.cpxjbc.fragment.Qiche2Frag;
import com.welnovo.cpxjbc.fragment.Qiche3Frag;
import com.welnovo.cpxjbc.fragment.Qiche4Frag;

/**
 * The default main screen: car news tabs, a profile tab and a search box that opens SousuoActivity.
 */
public class Main4Activity extends BaseTabActivity {

    private EditText et_search;

    @Override
    protected Fragment[] initFragments() {
        // Each fragment sits at the same index as its title in initTitles, so reorder both arrays
        // together.
        return new Fragment[]{new Qiche1Frag(), new Qiche2Frag(), new Qiche3Frag(), new Qiche4Frag(), new Fragment7()};
    }

    @Override
    protected String[] initTitles() {
        return new String[]{"首页", "车友圈", "分类", "视频", "我的"};
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        et_search = findViewById(R.id.et_search);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so input of only spaces counts as empty and gets the
                // toast instead of a search.
                String keyword = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("搜索内容不能为空");
                } else {
                    Intent intent = new Intent(mContext, SousuoActivity.class);
                    intent.putExtra("title", keyword);
                    startActivity(intent);
                    // The box is cleared only after the launch, so returning here finds it empty.
                    et_search.setText("");
                }
            }
        });
    }
}
