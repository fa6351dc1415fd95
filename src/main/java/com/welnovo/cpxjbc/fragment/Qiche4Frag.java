/*
 * Shows a vertical list of car video items fetched through QicheShipinRequest, which reports back
 * through the QicheshipinView callbacks Success and Failed. getData and initListener use
 * swiprefresh, which initView assigns, so they depend on initView having run first. getData and a
 * pull-down make the same first-page request, while a pull-up sends the current time with page
 * nextPage. Success clears both loading indicators, then prepends or appends the items depending
 * on the isload flag, and keeps nextPage in step.
 */
package com.welnovo.cpxjbc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.Qiche4Adapter;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.bean.QicheshipinINfo;
import com.welnovo.cpxjbc.newwork.request.QicheShipinRequest;
import com.welnovo.cpxjbc.newwork.view.QicheshipinView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Car video feed list. Pull-down reloads page 1 and puts it at the top, while pull-up appends page
 * nextPage at the bottom.
 */
public class Qiche4Frag extends BaseFragment implements QicheshipinView{

    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    private Qiche4Adapter qiche4Adapter;
    /**
     * Page number the next pull-up asks for; it starts at 2 because page 1 is what getData and
     * pull-down load, and Success sets it back to 2 after each non-load response.
     */
    private int  nextPage=2;

    @Override
    protected void getData() {
        // Shows the refresh spinner for the initial load; Success or Failed turns it off.
        swiprefresh.setRefresh(true);

        QicheShipinRequest qicheShipinRequest=new QicheShipinRequest(this);
        // Same request as the page-1 branch of getshenData: max_behot_time is 0 in the query, the
        // time argument is "0" and the page is 1.
        qicheShipinRequest.querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=APP_ID&channel=m_web&device_platform=wap&category=motor_car_video&max_behot_time=0&min_behot_time=0&web_id=WEB_ID&impression_info=%7B%22page_id%22:%22page_video_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=","0","",1);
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

                getshenData( nextPage);
            }
        });
    }

    /**
     * Only a page of 1 takes the first branch.
     */
    private void getshenData(int page) {
        if(page==1){
            QicheShipinRequest qicheShipinRequest=new QicheShipinRequest(this);
            qicheShipinRequest.querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=APP_ID&channel=m_web&device_platform=wap&category=motor_car_video&max_behot_time=0&min_behot_time=0&web_id=WEB_ID&impression_info=%7B%22page_id%22:%22page_video_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=","0","",1);
        }else {
            Date date = new Date();//此时date为当前的时间
            // Epoch milliseconds as text, sent both as max_behot_time in the query and as the
            // second argument; for example, a pull-up at time T with nextPage 3 sends T and page
            // 3.
            String now=date.getTime()+"";
            QicheShipinRequest qicheShipinRequest=new QicheShipinRequest(this);
            qicheShipinRequest.querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=APP_ID&channel=m_web&device_platform=wap&category=motor_car_video&max_behot_time="+now+"&min_behot_time=0&web_id=WEB_ID&impression_info=%7B%22page_id%22:%22page_video_list%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=",now,"",page);
        }
    }

    @Override
    protected void initView(View view) {
        swiprefresh = (SwipeRefreshPlus) view.findViewById(R.id.swiprefresh);
        rv_content = (RecyclerView) view.findViewById(R.id.rv_content);

        //创建默认的线性LayoutManager
        qiche4Adapter = new Qiche4Adapter(new ArrayList<>(), mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_content.setAdapter(qiche4Adapter);
    }

    @Override
    public void Success(QicheshipinINfo shipinINfo, boolean isload) {
        // Both indicators are cleared whichever request finished, since this callback does not
        // know which one was showing.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);

        List<QicheshipinINfo.DataBean> data = shipinINfo.getData();

        // The page advances only when a load-more returns items, so an empty page is asked for
        // again on the next pull-up. For example, after pages 2 and 3 load, nextPage is 4.
        if (isload&&data.size()>0){
            nextPage++ ;
        }else if(!isload){
            // A reload starts paging over, so the following pull-up asks for page 2 again.
            nextPage=2;
            if (data.size()<=0){
                showToast(mContext, "没有更多数据");
            }
        }
        if (isload){
            if (data.size()>0){
                qiche4Adapter.addBottom(data);
            }else {
                showToast(mContext, "没有更多数据");
            }
        }else {
            // Reload results go to addtop even when the list is empty.
            qiche4Adapter.addtop(data);

        }

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_qiche4;
    }

    @Override
    public void Failed(String message) {
        // On failure only the indicators are reset; nextPage and the list stay as they were, so a
        // repeated pull-up asks for the same page.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
