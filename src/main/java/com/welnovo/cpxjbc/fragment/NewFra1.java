/*
 * Shows a vertically scrolling list of QuanInfo.ContentBean items loaded through QuanRequest, with
 * pull-down refresh, pull-up paging and a search box. getData starts the first load of page 1. The
 * refresh listener reloads page 1 on pull-down, or asks for nextPage on pull-up. Each request
 * reports back through ShenduSuccess or ShenduFailed, because this fragment is passed to
 * QuanRequest as its QuanView. The nextPage counter is the state shared between the listener and
 * the success callback. The views looked up in initView must exist before getData or initListener
 * run.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.QuanAdapter;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.bean.QuanInfo;
import com.welnovo.cpxjbc.newwork.request.QuanRequest;
import com.welnovo.cpxjbc.newwork.view.QuanView;
import com.welnovo.cpxjbc.view.SearchActivity;
import com.welnovo.cpxjbc.weight.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

public class NewFra1 extends BaseFragment implements QuanView{


    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    private QuanAdapter quanAdapter;
    private EditText et_sousuo;
    private ImageView iv_serch;
    @Override
    protected void getData() {

        // Shows the refresh spinner at once; only ShenduSuccess or ShenduFailed turns it off
        // again.
        swiprefresh.setRefresh(true);
        QuanRequest quanRequest = new QuanRequest(this);
        // The first load asks for page 1, given in both numeric arguments as getshenData does, so
        // nextPage's starting value of 2 is the right next page to fetch.
        quanRequest.querykList("http://api.example/app/index.php?i=5&c=entry&op=list&shopid=0&do=index_ajax&m=bsht_tbk",1,1);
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
                // Pull-up asks for the page after the last one that returned items, because
                // ShenduSuccess advances nextPage only when a pull-up page is non-empty.
                getshenData(nextPage);

            }
        });

        iv_serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = et_sousuo.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    showToast(mContext,"搜索内容不能为空");
                }else {
                    Intent intent = new Intent(mContext, SearchActivity.class);
                    intent.putExtra("title",trim);
                    startActivity(intent);
                    // The field is cleared only after a search is launched, so blank input that
                    // was rejected stays as typed.
                    et_sousuo.setText("");
                }
            }
        });

    }

   /**
    * Page requested by the next pull-up. It starts at 2 because the first load and every pull-down
    * fetch page 1, and ShenduSuccess resets it to 2 after any result that is not a pull-up.
    */
   private int nextPage=2;
    private void getshenData(int page) {

        QuanRequest quanRequest = new QuanRequest(this);
        quanRequest.querykList("http://api.example/app/index.php?i=5&c=entry&op=list&shopid=0&do=index_ajax&m=bsht_tbk",page,page);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_newfra1;
    }

    @Override
    protected void initView(View view) {
        swiprefresh = view.findViewById(R.id.swiprefresh);
        rv_content = view.findViewById(R.id.rv_content);
        et_sousuo = view.findViewById(R.id.et_sousuo);
        iv_serch = view.findViewById(R.id.iv_serch);
        // The adapter starts with an empty list; rows arrive only through addBottom and addtop in
        // ShenduSuccess.
        quanAdapter = new QuanAdapter(new ArrayList<QuanInfo.ContentBean>(), mContext);
        rv_content.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        rv_content.setLayoutManager(new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false));
        rv_content.setAdapter(quanAdapter);
    }

    @Override
    public void ShenduSuccess(QuanInfo quanInfo, boolean isUp) {

        // Both indicators are cleared whichever gesture started the request, because one callback
        // serves both.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        final List<QuanInfo.ContentBean> content = quanInfo.getContent();
        // Example: nextPage is 2 and a pull-up returns items, so the next pull-up asks for 3. An
        // empty page leaves it at 2.
        if (isUp&&content.size()>0){
            nextPage++;
        }else if (isUp==false){
            nextPage=2;
            if (content.size()<=0){
                showToast(mContext,"没有更多数据");
            }
        }
        if (isUp){

            if (content.size()>0){

                quanAdapter.addBottom(content);
            }else {
                showToast(mContext,"没有更多数据");
            }
        }else {

            // Results that are not a pull-up go to addtop, including an empty list after the toast
            // above.
            quanAdapter.addtop(content);
        }
    }

    @Override
    public void ShenduFailed(String msg) {

        // nextPage is left unchanged on failure, so the next pull-up asks for the same page again.
        showToast(mContext,msg);
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }
}
