/*
 * Shows a two-column grid of short-video feed items with pull-down refresh and pull-up load-more.
 * It also holds two static helpers that ask the launcher for a home-screen shortcut back to this
 * screen. Loading goes through getshenData, which builds the feed URL and calls XiaoshipinREquest;
 * results arrive in Success or Failed from the XiaoshipinView interface. nextPage is kept as a
 * page counter, but the feed request itself is paged by a max_behot_time timestamp rather than an
 * offset. The back and scroll-to-top handlers are attached in initView, while initListener only
 * wires the refresh gestures.
 */
package com.welnovo.cpxjbc.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.XiaoShipinAdapter;
import com.welnovo.cpxjbc.base.BaseActivity;
import com.welnovo.cpxjbc.bean.XiaoshipinInfo;
import com.welnovo.cpxjbc.newwork.request.XiaoshipinREquest;
import com.welnovo.cpxjbc.newwork.view.XiaoshipinView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XiaoshipinAcitivity extends BaseActivity implements XiaoshipinView {

    private ImageView back;
    private CardView cv_top;
    private SwipeRefreshPlus swiprefresh;
    private RecyclerView rv_content;
    private XiaoShipinAdapter xiaoShipinAdapter;
    /**
     * Page number for the next pull-up; each successful refresh resets it to 2 and each non-empty
     * load-more raises it.
     */
    private int nextPage = 2;


    @Override
    protected void getData() {
        swiprefresh.setRefresh(true);
        // Same request that getshenData(1) builds: max_behot_time 0 and "0" as the second
        // argument.
        new XiaoshipinREquest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22%3A%22page_ugc_video%22%2C%22product_name%22%3A%22m_station%22%2C%22zt%22%3A%22default%22%7D&tt_from=&aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_ugc_video%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=", "0","",1);
    }

    /**
     * Android系统是否支持将特定快捷方式的图标固定到启动器中，仅在androidO 8.0或更高版本上受支持。
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void addShortCut(Context context){
        // Callable only on API 26 or later, as the annotation states, so callers on older versions
        // have to check Build.VERSION.SDK_INT first.
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        //是否支持将特定快捷方式的图标固定到启动器中
        if(shortcutManager.isRequestPinShortcutSupported()){
            Intent shortcutInfoIntent = new Intent(context, XiaoshipinAcitivity.class);
            // The shortcut intent starts this activity with ACTION_VIEW; ShortcutInfo needs its
            // intent to carry an action.
            shortcutInfoIntent.setAction(Intent.ACTION_VIEW);

            //快捷方式的ID获取，以及其他的一些设置
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "lalallal")
                    .setIcon(Icon.createWithResource(context,R.drawable.bofang_on))
                    .setShortLabel("短视频")
                    .setIntent(shortcutInfoIntent).build();

            //在创建快捷方式成功时会触发通知
            Intent successCreated = new Intent(context, MyReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call and
            // replaces its extras with those of successCreated.
            PendingIntent callBackIntent = PendingIntent.getBroadcast(context,0,successCreated,PendingIntent.FLAG_UPDATE_CURRENT);
            // Asks the launcher to pin the shortcut; the callback broadcast fires once the
            // shortcut is pinned. When pinning is unsupported, the enclosing if skips the whole
            // request and the method returns silently.
            shortcutManager.requestPinShortcut(shortcutInfo,callBackIntent.getIntentSender());
        }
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
    }

    private void getshenData(int page) {
        // Page 1 asks for the newest items (max_behot_time 0); later pages send the current time
        // in milliseconds as max_behot_time, in the URL and as the second argument.
        if (page == 1) {
            new XiaoshipinREquest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22%3A%22page_ugc_video%22%2C%22product_name%22%3A%22m_station%22%2C%22zt%22%3A%22default%22%7D&tt_from=&aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_ugc_video%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=", "0","",page);
        }else{
            // The timestamp is taken fresh on each call. nextPage does not enter the URL and only
            // travels as the last argument to querykList.
            String maxBehotTime = new Date().getTime() + "";
            new XiaoshipinREquest(this).querykList("http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time="+maxBehotTime+"&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22%3A%22page_ugc_video%22%2C%22product_name%22%3A%22m_station%22%2C%22zt%22%3A%22default%22%7D&tt_from=&aid=1230&channel=m_web&device_platform=wap&category=motor_car_ugc&max_behot_time="+maxBehotTime+"&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_ugc_video%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from=", maxBehotTime,"",page);

        }
    }

    @Override
    protected void initView() {
        swiprefresh = (SwipeRefreshPlus) findViewById(R.id.swiprefresh);
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        xiaoShipinAdapter = new XiaoShipinAdapter(new ArrayList<XiaoshipinInfo.DataBean>(), mContext);
        // Two columns, vertical scrolling, not reversed.
        rv_content.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        rv_content.setAdapter(xiaoShipinAdapter);

        back = (ImageView) findViewById(R.id.back);
        cv_top = (CardView) findViewById(R.id.cv_top);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates back to the first item instead of jumping there.
                rv_content.smoothScrollToPosition(0);
            }
        });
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
    public void Success(XiaoshipinInfo beans, boolean isLoadMore) {
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
        List<XiaoshipinInfo.DataBean> data = beans.getData();
        if (isLoadMore && data.size() > 0) {
            nextPage++;
        } else if (!isLoadMore) {
            nextPage = 2;
            if (data.size() <= 0) {
                showToast(mContext, "没有更多数据");
            }
        }
        if (isLoadMore) {
            if (data.size() > 0) {
                xiaoShipinAdapter.addBottom(data);
            } else {
                showToast(mContext, "没有更多数据");
            }
        } else {
            xiaoShipinAdapter.addtop(data);
        }
    }

    @Override
    public void Failed(String reason) {
        // Both indicators are cleared because either gesture may have started the request. nextPage
        // is unchanged, so the page is retried.
        swiprefresh.setRefresh(false);
        swiprefresh.setLoadMore(false);
    }

    /**
     * 通过广播创建桌面快捷方式
     *
     * @param context
     */
    public static void createSystemSwitcherShortCut(Context context) {
        // Sends the launcher's install-shortcut broadcast instead of using ShortcutManager, so it
        // calls no API-26 methods; the outcome depends on the launcher handling that action.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式的名称
        String title = context.getString(R.string.switch_widget);
        // 获取快捷键的图标
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(context, R.drawable.icon);
        // 获取快捷键的Intent
        Intent intent = new Intent(context, XiaoshipinAcitivity.class);
        // 不允许重复创建
        shortcut.putExtra("duplicate", false);
        // 需要现实的名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        // 快捷图片
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // 快捷方式的动作
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // Nothing reports back whether the launcher created the shortcut.
        context.sendBroadcast(shortcut);
    }

    private void addShortcut(){
    }

    @Override
    public int initLayout() {
        return R.layout.activity_xiaoshipin;
    }
}
