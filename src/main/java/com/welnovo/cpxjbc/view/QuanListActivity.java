/*
 * Pages a coupon list into one adapter: the first load and each pull-down ask for page 1 and hand
 * the result to addtop, while each pull-up asks for nextPage and hands the result to addBottom.
 * Every request is a new QuanRequest reporting back to this activity, and both callbacks stop both
 * refresh indicators whatever the outcome.
 */
package com.welnovo.cpxjbc.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.QuanListAdapter;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.QuanInfo;
import com.welnovo.cpxjbc.newwork.request.QuanRequest;
import com.welnovo.cpxjbc.newwork.view.QuanView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons of one category: title from extra "strhint", list from extra "url", paged like NewFra1.
 */
public class QuanListActivity extends BaseActivity implements QuanView {

    private SwipeRefreshPlus swiprefresh;
    private QuanListAdapter quanListAdapter;
    private String url;
    /**
     * Next page number to request on pull-up.
     */
    private int nextPage = 2;

    @Override
    public int initLayout() {
        return R.layout.activity_quan_list;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("strhint"));
        swiprefresh = findViewById(R.id.swiprefresh);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        quanListAdapter = new QuanListAdapter(new ArrayList<QuanInfo.ContentBean>(), mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rv_content.setAdapter(quanListAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swiprefresh.setOnRefreshListener(new SwipeRefreshPlus.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // A reload always asks for page 1; nextPage is reset only when the reply arrives.
                new QuanRequest(QuanListActivity.this).querykList(url, 1, 1);
            }

            @Override
            public void onPullUpToRefresh() {
                new QuanRequest(QuanListActivity.this).querykList(url, nextPage, nextPage);
            }
        });
    }

    @Override
    protected void getData() {
        // The indicator is switched on by hand here because this first load does not start from a
        // swipe.
        swiprefresh.setRefresh(true);
        new QuanRequest(this).querykList(url, 1, 1);
    }

    @Override
    public void ShenduSuccess(QuanInfo quanInfo, boolean isUp) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<QuanInfo.ContentBean> content = quanInfo.getContent();
        // A reply with isUp false is treated as a reload and resets nextPage to 2. Trace: a
        // pull-up gets 10 items from page 2, they go to addBottom, and nextPage becomes 3. If page
        // 3 then comes back empty, nextPage stays 3, so the next pull-up asks for page 3 again.
        if (!isUp) {
            nextPage = 2;
            quanListAdapter.addtop(content);
        } else if (content.size() > 0) {
            nextPage++;
            quanListAdapter.addBottom(content);
        }
        // An empty reply shows this toast on a reload too, not only at the end of paging.
        if (content.size() <= 0) {
            showToast("没有更多数据");
        }
    }

    @Override
    public void ShenduFailed(String msg) {
        showToast(msg);
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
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
