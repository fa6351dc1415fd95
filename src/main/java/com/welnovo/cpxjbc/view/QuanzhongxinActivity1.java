/*
 * Second-level web screen that QuanzhongxinActivity opens for each link tapped there, with the
 * link in the "url" extra and an empty "title". Its setup, loading overlay, retry layout and
 * ad-removal script work the same way as in that screen. The difference is navigation: links
 * followed here load in this same WebView, so the user keeps browsing inside one activity.
 * initListener uses the views bound in initView and must run after it. The back button finishes
 * the activity rather than stepping back through the WebView history.
 */
package com.welnovo.cpxjbc.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseActivity;

public class QuanzhongxinActivity1 extends BaseActivity implements View.OnClickListener {
    private FrameLayout fl_loading;
    private ImageView iv_icon;
    private RelativeLayout rl_error;
    private WebView webView;
    private TextView tv_title;
    private String url;
    private ImageView refish;
    private ImageView back;

    @Override
    public int initLayout() {
        return R.layout.activity_lingquanzhongxin;
    }

    @Override
    protected void getData() {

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
    protected void initListener() {
        back.setOnClickListener(this);
        refish.setOnClickListener(this);
        // Tapping the error layout reloads the starting url, shows the loading overlay and hides
        // the error layout; onPageFinished hides the overlay again.
        rl_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl(url);
                fl_loading.setVisibility(View.VISIBLE);
                rl_error.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The starting url is kept, so retry, refresh and the handler return to it and not to
        // whichever page the user has navigated to.
        url = intent.getStringExtra("url");

        fl_loading = findViewById(R.id.fl_loading);
        iv_icon = findViewById(R.id.iv_icon);
        rl_error = findViewById(R.id.rl_error);
        tv_title = findViewById(R.id.tv_title);
        // Selection is what lets a marquee-ellipsized TextView scroll a long page title.
        tv_title.setSelected(true);
        refish = findViewById(R.id.refish);
        back = findViewById(R.id.back);
        tv_title.setText(title);
        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        // Opens at 70 percent scale; zoom support and the zoom controls are off.
        webView.setInitialScale(70);
        //设置排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        iv_icon.startAnimation(animation);

        //允许https页面加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode was added in API 21, so older devices skip the call.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new MyCl(webView, mContext));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Removes the listed elements from the completed page and then hides the overlay.
                view.loadUrl(getClearAdDivJs(mContext));
                fl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures are ignored; only a failed main document shows the error
                // layout. This overload is called only on API 23 and later.
                if (request.isForMainFrame()) {
                    rl_error.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(url);
    }

    class MyCl extends WebChromeClient {
        private WebView wb;
        private Context context;

        public MyCl(WebView wb, Context context) {
            this.wb = wb;
            this.context = context;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Runs the removal script at each progress step, so elements are removed while the
            // page is still loading.
            view.loadUrl(getClearAdDivJs(mContext));
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Opened from QuanzhongxinActivity the bar starts empty, so the first page title
            // received fills it, and later pages do not replace it while it holds text.
            if (TextUtils.isEmpty(tv_title.getText())) {
                tv_title.setText(title);
            }
            // A title that starts like an address or with the fixed text blanks the bar; the next
            // title received can then fill it again through the empty check above.
            if (title.startsWith("http") || title.startsWith("https") || title.startsWith("www") || title.startsWith("网页无法打开")) {
                tv_title.setText("");
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The refresh button returns to the starting url, not to the page currently shown.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refish:
                webView.loadUrl(url);
                break;
        }
    }

    /**
     * 生成移除页面广告元素的js
     */
    public static String getClearAdDivJs(Context context) {
        // The arrays are read from resources on each call, and this runs on every progress update.
        Resources res = context.getResources();
        String[] id_1026 = res.getStringArray(R.array.id_1026);
        String js = "javascript:";
        // Each id gets its own numbered variable, so three ids give adDiv0 to adDiv2. An element
        // is removed through its parent only when it is found. Ids are inserted unescaped between
        // single quotes.
        for (int i = 0; i < id_1026.length; i++) {
            js += "var adDiv" + i + "= document.getElementById('" + id_1026[i] + "');" + "if(adDiv" + i + " != null)adDiv" + i + ".parentNode.removeChild(adDiv" + i + ");";
        }
        String[] class_1026 = res.getStringArray(R.array.class_1026);
        for (int i = 0; i < class_1026.length; i++) {
            // Removes only the first element of each class per run; the aDiv names never clash
            // with the adDiv names above.
            js += "var aDiv" + i + "= document.getElementsByClassName('" + class_1026[i] + "')[0];" + "if(aDiv" + i + " != null)aDiv" + i + ".parentNode.removeChild(aDiv" + i + ");";
        }
        // Empty arrays yield only the javascript: prefix.
        return js;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any message reloads the starting url; onDestroy removes queued messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webView.loadUrl(url);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
