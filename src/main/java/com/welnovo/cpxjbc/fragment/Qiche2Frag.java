/*
 * Shows a second feed list with the same refresh and load-more paging as Qiche1Frag, but with
 * another feed category and result type, and adds a draggable floating view. Tapping the floating
 * view opens XiaoshipinAcitivity, and the scroll listener moves the view aside and back as the
 * list is scrolled. initView creates every widget and the adapter that initListener and getData
 * use, so it must run first. Success and Failed stop both indicators, and Success also advances or
 * resets nextPage.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.QicheTestAdapter;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.bean.QicheTest;
import com.welnovo.cpxjbc.newwork.request.QicheTestRequest;
import com.welnovo.cpxjbc.newwork.view.QicheTestView;
import com.welnovo.cpxjbc.view.XiaoshipinAcitivity;
import com.welnovo.cpxjbc.weight.DragFloatView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Qiche2Frag extends BaseFragment implements QicheTestView {

    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    /**
     * Page asked for on the next pull-up: 2 after any refresh result, plus one for each load-more
     * that returns rows.
     */
    private int nextPage = 2;
    private QicheTestAdapter qicheTestAdapter;
    private DragFloatView dragfloatview;
    /**
     * Last value read from getLEFTorRIGHT; only the scroll listener writes and reads it.
     */
    private int side;
    @Override
    protected void getData() {
        // Shows the refresh indicator for the first load; Success or Failed clears it.
        swiprefresh.setRefresh(true);
        new QicheTestRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_cmg&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_cmg_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=","0","",1);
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

        dragfloatview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap starts a new XiaoshipinAcitivity from this fragment's context.
                startActivity(new Intent(mContext, XiaoshipinAcitivity.class));
            }
        });
        // Slides the floating view aside while the list is dragged and brings it back when
        // scrolling stops. SCROLL_STATE_SETTLING is ignored.
        rv_content.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The side is read again at each state change, so a value other than 1 or 2
                    // moves nothing. A drag followed by idle calls a matching pair: side 1 gives
                    // rightmoveRight and then rightmoveLeft, and side 2 gives leftmoveLeft and
                    // then leftmoveRight.
                    side = dragfloatview.getLEFTorRIGHT();
                    if (side==1) {
                        dragfloatview.rightmoveRight();
                    }else if (side==2){
                        dragfloatview.leftmoveLeft();
                    }
                }else if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    side = dragfloatview.getLEFTorRIGHT();
                    if (side==1) {
                        dragfloatview.rightmoveLeft();
                    }else if (side==2){
                        dragfloatview.leftmoveRight();
                    }
                }

            }
        });
    }

    /**
     * A page of 1 is a pull-down refresh. Any other value is nextPage, which is at least 2, passed
     * through as the last argument.
     */
    private void getshenData(int page) {
        if (page==1) {
            new QicheTestRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_cmg&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_cmg_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=","0","",page);
        }else {
            // Millisecond timestamp that goes into max_behot_time and is also passed as the second
            // argument. The third argument is the empty string on both branches.
            String time = new Date().getTime() +"";
            new QicheTestRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_cmg&max_behot_time="+time+"&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_cmg_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=",time,"",page);
        }
    }

    @Override
    protected void initView(View view) {
        swiprefresh = (SwipeRefreshPlus)view. findViewById(R.id.swiprefresh);
        rv_content = (RecyclerView)view. findViewById(R.id.rv_content);
        qicheTestAdapter = new QicheTestAdapter(new ArrayList<QicheTest.DataBean>(), mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        rv_content.setAdapter(qicheTestAdapter);
        // The floating view is looked up here, and initListener attaches its click and scroll
        // handling to it, so this must be done before initListener runs.
        dragfloatview = (DragFloatView)view. findViewById(R.id.dragview);
    }

    @Override
    protected int initLayout() {
        return R.layout.qiche_frag_2;
    }

    @Override
    public void Success(QicheTest qicheTest, boolean isloadmore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<QicheTest.DataBean> data = qicheTest.getData();
        // An empty load-more leaves nextPage unchanged and shows the toast below instead of adding
        // rows.
        if (isloadmore&&data.size()>0) {
            nextPage++;

        }else if (!isloadmore){
            // A refresh result always sets the next load-more page back to 2. An empty refresh
            // shows the toast and still passes the empty list to addtop below.
            nextPage=2;
            if (data.size()<=0) {
                showToast(mContext, "没有更多数据");
            }
        }
        if (isloadmore) {
            if (data.size()>0) {
                qicheTestAdapter.addBottom(data);
            }else {
                showToast(mContext, "没有更多数据");
            }

        }else {
            // Refresh rows go to addtop, and load-more rows go to addBottom above.
            qicheTestAdapter.addtop(data);

        }
    }

    @Override
    public void Failed(String message) {
        // The message is ignored; nextPage and the list keep their state, so the next pull-up
        // retries the same page.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
