/*
 * Shows a two-column staggered grid of images loaded page by page through MNListRequest, which
 * reports back through Success and Failed. getData loads page 1, pull-down reloads page 1 and
 * pull-up loads nextPage. getshenData builds each page's query from the page number and the
 * matching gsms entry. Tapping an image opens ShezhiBizhiActivity with that image's url, and
 * tapping the card view scrolls the grid back to the top.
 */
package com.welnovo.cpxjbc.view;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.MNAdapter;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.MeinvInfo;
import com.welnovo.cpxjbc.newwork.request.MNListRequest;
import com.welnovo.cpxjbc.newwork.view.MNListlView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

public class SCTPActivity extends BaseActivity implements MNListlView {

    private CardView card_view;
    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    private MNAdapter mnAdapter;
    /**
     * Page to request on the next pull-up. It starts at 2 because getData already loads page 1,
     * every refresh resets it to 2, and it moves forward only when a load-more returns items.
     */
    private int nextPage = 2;
    private ImageView back;

    @Override
    public int initLayout() {
        return R.layout.activity_sctp;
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
        // Makes the same request as getshenData(1): pn 30, gsm gsms[0] and page 1.
        new MNListRequest(this).querykList("https://m.baidu.com/sf/vsearch/image/search/wisejsonala?tn=wisejsonala&ie=utf8&cur=result&fromsf=1&word=%E8%B5%9B%E8%BD%A6%E9%AB%98%E6%B8%85%E5%A3%81%E7%BA%B8&pn=30&rn=30&gsm=1e&fromfilter=0&hd=1&simibdtype=0", "30", "1e", 1);
    }

    @Override
    protected void initListener() {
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

        mnAdapter.setItemClickListener(new MNAdapter.OnViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position, String url) {
                Intent intent = new Intent(mContext, ShezhiBizhiActivity.class);
                intent.putExtra("url",url);
                mContext.startActivity(intent);
            }
        });

        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_content.smoothScrollToPosition(0);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        card_view = findViewById(R.id.card_view);
        swiprefresh = findViewById(R.id.swiprefresh);
        rv_content = findViewById(R.id.rv_content);
        back = findViewById(R.id.back);

        // The adapter starts empty, and Success fills it through addtop and addBottom.
        mnAdapter = new MNAdapter(new ArrayList<>(), mContext);
        rv_content.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_content.setAdapter(mnAdapter);
    }

    /**
     * One gsm value per page, in page order; its length, 12, is the highest page getshenData will
     * request.
     */
    private String[] gsms = {"1e", "3c", "5a", "78", "96", "b4", "d2", "f0", "10e", "12c", "14a", "168"};

    private void getshenData(int currentPage) {
        // Pages above 12 are refused here without a request, and both spinners are stopped because
        // no callback will arrive to stop them.
        if (currentPage > gsms.length) {
            showToast("没有更多数据！");
            swiprefresh.setRefresh(false);
            swiprefresh.setLoadMore(false);
            return;
        }
        // Page n asks for pn = n * 30 with gsms[n - 1]. For page 3 that gives pn=90 and gsm 5a,
        // and querykList also receives those two values and the page number as separate arguments.
        new MNListRequest(this).querykList("https://m.baidu.com/sf/vsearch/image/search/wisejsonala?tn=wisejsonala&ie=utf8&cur=result&fromsf=1&word=%E8%B5%9B%E8%BD%A6%E9%AB%98%E6%B8%85%E5%A3%81%E7%BA%B8&pn=" + currentPage * 30 + "&rn=30&gsm=" + gsms[currentPage - 1] + "&fromfilter=0&hd=1&simibdtype=0", currentPage * 30 + "", gsms[currentPage - 1], currentPage);
    }

    @Override
    public void Success(MeinvInfo meinvInfo, boolean isLoadMore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<MeinvInfo.DataBean> data = meinvInfo.getData();
        // A load-more with items moves nextPage forward and a refresh resets it to 2. An empty
        // load-more leaves it as it is, so the next pull-up asks for the same page again.
        if (isLoadMore && data.size() > 0) {
            nextPage++;
        } else if (!isLoadMore) {
            nextPage = 2;
        }
        // Refreshed data goes through addtop and later pages through addBottom; an empty load-more
        // adds nothing and shows a toast.
        if (isLoadMore) {
            if (data.size() > 0) {
                mnAdapter.addBottom(data);
            } else {
                showToast(mContext, "没有更多数据");
            }
        } else {
            mnAdapter.addtop(data);
        }
    }

    @Override
    public void Failed(String message) {
        // A failure only stops both spinners. No message is shown and nextPage stays the same, so
        // the next pull-up retries that page.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
