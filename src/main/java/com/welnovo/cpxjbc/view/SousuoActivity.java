/*
 * Shows search results for the "title" intent extra in a vertical list with pull-down refresh and
 * pull-up load-more. Each gesture calls getshenData with a page number, which turns it into an
 * offset of ten items per page and passes it to QicheSousuoRequest. Results come back through
 * Success or Failed from the QicheSousuoView interface. nextPage is the only paging state: Success
 * resets it to 2 after a refresh and advances it after a non-empty load-more, so pull-up asks for
 * the page after the last one that returned items.
 */
package com.welnovo.cpxjbc.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.QicheSousuoAdapter;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.QicheSousuoInfo;
import com.welnovo.cpxjbc.newwork.request.QicheSousuoRequest;
import com.welnovo.cpxjbc.newwork.view.QicheSousuoView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

public class SousuoActivity extends BaseActivity implements QicheSousuoView {

    private ImageView back;
    private TextView tv_title;
    private String title;
    private RecyclerView rv_content;
    private QicheSousuoAdapter qicheSousuoAdapter;
    private SwipeRefreshPlus swiprefresh;
    /**
     * Page number for the next pull-up; page 1 comes from a refresh or the first load, so counting
     * starts at 2.
     */
    private int nextPage =2;

    @Override
    protected void getData() {
        swiprefresh.setRefresh(true);
        // Same request that getshenData(1) builds: offset 0, count 10, page 1.
        new QicheSousuoRequest(this).querykList("http://m.dcdapp.com/motor/search/api/2/wap/search_content/?keyword=%E8%BF%88%E8%85%BE&format=json&cur_tab=1&offset=0&count=10&motor_source=mweb&headless_mode=1", title, "0",1);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swiprefresh.setOnRefreshListener(new SwipeRefreshPlus.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getshenData(1);
            }

            @Override
            public void onPullUpToRefresh() {
                getshenData(nextPage);
            }
        });
    }

    private void getshenData(int page) {
        // Offset is (page - 1) * 10. For example, page 3 asks for offset=20 and count=10, and "20"
        // also goes as the third argument.
        new QicheSousuoRequest(this).querykList("http://m.dcdapp.com/motor/search/api/2/wap/search_content/?keyword=%E8%BF%88%E8%85%BE&format=json&cur_tab=1&offset="+ ((page - 1) * 10) +"&count=10&motor_source=mweb&headless_mode=1", title, ""+((page - 1) * 10),page);
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        // A missing "title" extra is concatenated as the text "null".
        tv_title.setText("“" + title + "”搜结果");
        tv_title.setSelected(true);
        swiprefresh = (SwipeRefreshPlus) findViewById(R.id.swiprefresh);
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        qicheSousuoAdapter = new QicheSousuoAdapter(new ArrayList<QicheSousuoInfo.DataBean>(), mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rv_content.setAdapter(qicheSousuoAdapter);
    }

    @Override
    public void Success(QicheSousuoInfo beans, boolean isLoadMore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<QicheSousuoInfo.DataBean> data = beans.getData();
        if (isLoadMore && data.size() > 0) {
            nextPage++;
        } else if (!isLoadMore) {
            nextPage = 2;
            // An empty refresh shows the toast here and still passes the empty list to addtop
            // below.
            if (data.size() <= 0) {
                showToast(mContext, "没有更多数据");
            }
        }
        if (isLoadMore) {
            if (data.size() > 0) {
                qicheSousuoAdapter.addBottom(data);
            } else {
                showToast(mContext, "没有更多数据");
            }
        } else {
            qicheSousuoAdapter.addtop(data);
        }
    }

    @Override
    public void Failed(String reason) {
        // Both indicators are cleared because the failing request may have come from either
        // gesture. nextPage stays as it is.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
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
        return R.layout.activity_sousuo;
    }
}
