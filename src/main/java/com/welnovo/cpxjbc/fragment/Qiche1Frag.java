/*
 * Shows a vertical feed list that is filled by a network request and grows through pull-down
 * refresh and pull-up load-more. initView builds the refresh widget, the list and the adapter, and
 * initListener and getData then use them, so they rely on initView running first. Each request
 * reports back through Success or Failed, and both turn off the loading indicators. Success also
 * keeps nextPage, the next load-more page, in step with what arrived.
 */
package com.welnovo.cpxjbc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.QicheAdapter1;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.request.QicheShouyeRequest;
import com.welnovo.cpxjbc.newwork.view.QicheShouyeView;
import com.welnovo.cpxjbc.view.Main4Activity;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Qiche1Frag extends BaseFragment implements QicheShouyeView {


    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    /**
     * Page to request on the next pull-up. It starts at 2 because the first load is page 1, every
     * refresh result resets it to 2, and only a load-more that returns rows raises it.
     */
    private int nextPage = 2;

    private QicheAdapter1 qicheAdapter1;

    @Override
    protected void getData() {
        // Shows the refresh indicator for the first load; Success or Failed turns it off again.
        swiprefresh.setRefresh(true);
        new QicheShouyeRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=","0","",1);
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
        // A row tap passes its position to the hosting activity, which must be a Main4Activity or
        // the cast throws ClassCastException.
        qicheAdapter1.setOncli(new QicheAdapter1.OnCli() {
            @Override
            public void check(int position) {
                ((Main4Activity)getActivity()).swichCheck(position);
            }
        });
    }

    /**
     * A page of 1 means a pull-down refresh. Any other value is the load-more page number from
     * nextPage, which is at least 2.
     */
    private void getshenData(int page) {
        if (page==1) {
            new QicheShouyeRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=", "0", "", page);
        }else {
            // Current time in milliseconds since the epoch. It goes into max_behot_time in the
            // query string and is also passed as the second argument, where a refresh sends 0 in
            // both places.
            String time = new Date().getTime() +"";
            new QicheShouyeRequest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car&max_behot_time="+time+"&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=load_more", time, "load_more", page);
        }
    }

    @Override
    protected void initView(View view) {
        swiprefresh = (SwipeRefreshPlus)view. findViewById(R.id.swiprefresh);
        rv_content = (RecyclerView)view. findViewById(R.id.rv_content);
        qicheAdapter1 = new QicheAdapter1(new ArrayList<QicheShouyeInfo.DataBean>(), mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        rv_content.setAdapter(qicheAdapter1);
    }

    @Override
    protected int initLayout() {
        return R.layout.qiche_frag_1;
    }

    @Override
    public void Success(QicheShouyeInfo qicheShouyeInfo, boolean isloadmore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<QicheShouyeInfo.DataBean> data = qicheShouyeInfo.getData();
        // Example: with nextPage at 2, a load-more that returns 10 rows makes it 3 and appends
        // them, while one that returns 0 rows leaves it at 2 and shows the toast below.
        if (isloadmore&&data.size()>0) {
             nextPage++;

        }else if (!isloadmore){
            nextPage=2;
            if (data.size()<=0) {
                showToast(mContext, "没有更多数据");
            }
        }
        if (isloadmore) {
            if (data.size()>0) {
                qicheAdapter1.addBottom(data);
            }else {
                showToast(mContext, "没有更多数据");
            }

        }else {
            // A refresh result is passed to addtop even when it is empty, after the toast above.
            qicheAdapter1.addtop(data);

        }


    }

    @Override
    public void Failed(String message) {
        // The message is ignored and nextPage is unchanged, so the next pull-up asks for the same
        // page again.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
