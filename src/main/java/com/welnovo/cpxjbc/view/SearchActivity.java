/*
 * Lists search results for the keyword passed in the "title" extra, in a vertical list with a
 * header decorator. Pages are fetched through SearchResultRequest, which reports back through
 * ShenduSuccess and ShenduFailed. getData and pull-down request page 1, pull-up requests nextPage,
 * and every request sends the keyword. No page limit is checked here; a toast reports the end of
 * results when a response comes back empty.
 */
package com.welnovo.cpxjbc.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.SearchResultAdapter;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.SearchResultInfo;
import com.welnovo.cpxjbc.newwork.request.SearchResultRequest;
import com.welnovo.cpxjbc.newwork.view.SearchResultView;
import com.welnovo.cpxjbc.weight.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchResultView {

    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Starts at 2 because page 1 comes from getData. Each refresh resets it to 2, and it moves
     * forward only when a load-more returns items.
     */
    private int nextPage = 2;
    private String title;
    private TextView tv_title;
    private ImageView back;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isNavigation() {
        return false;
    }

    @Override
    protected boolean isStatus() {
        return true;
    }

    @Override
    protected void getData() {
        swiprefresh.setRefresh(true);
        // Makes the same request as getshenData(1): the page number goes in both the second and
        // the fourth argument, with the keyword between them.
        new SearchResultRequest(this).querykList("http://coupons.example/app/index.php?i=5&c=entry&do=gethdinfo&m=bsht_tbkquan", 1, title, 1);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    private void getshenData(int currentPage) {
        // currentPage is passed twice, once as the page to fetch and once as the last argument;
        // there is no upper bound here.
        new SearchResultRequest(this).querykList("http://coupons.example/app/index.php?i=5&c=entry&do=gethdinfo&m=bsht_tbkquan", currentPage, title, currentPage);
    }

    @Override
    protected void initView() {
        // The search keyword is stored because every page request sends it.
        title = getIntent().getStringExtra("title");

        tv_title = findViewById(R.id.tv_title);
        back = findViewById(R.id.back);
        tv_title.setSelected(true);
        // Shows the keyword in curly quotes followed by a fixed suffix; if the extra is missing,
        // Java string concatenation shows the text null.
        tv_title.setText("“" + title + "”搜索结果");

        swiprefresh = findViewById(R.id.swiprefresh);
        rv_content = findViewById(R.id.rv_content);

        searchResultAdapter = new SearchResultAdapter(new ArrayList<SearchResultInfo.NbQlistBean>(), mContext);
        rv_content.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_content.setAdapter(searchResultAdapter);
    }

    @Override
    public void ShenduSuccess(SearchResultInfo info, boolean isLoadMore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<SearchResultInfo.NbQlistBean> data = info.getNb_qlist();
        // A load-more with items advances nextPage. A refresh resets it to 2 and, if it returned
        // nothing, shows a toast so that an empty search is reported.
        if (isLoadMore && data.size() > 0) {
            nextPage++;
        } else if (!isLoadMore) {
            nextPage = 2;
            if (data.size() <= 0) {
                showToast(mContext, "没有更多数据");
            }
        }
        // Results from a refresh go through addtop and further pages through addBottom; an empty
        // load-more adds nothing and shows a toast.
        if (isLoadMore) {
            if (data.size() > 0) {
                searchResultAdapter.addBottom(data);
            } else {
                showToast(mContext, "没有更多数据");
            }
        } else {
            searchResultAdapter.addtop(data);
        }
    }

    @Override
    public void ShenduFailed(String message) {
        // Shows the failure message as a toast and stops both spinners. nextPage stays the same,
        // so the next pull-up asks for that page again.
        showToast(mContext, message);
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
