/*
 * Shows a web page whose title and URL come from the launching intent's "title" and "url" extras,
 * in a WebView with JavaScript, zoom and DOM storage turned on. The WebViewClient takes over every
 * navigation: links matching two car-series prefixes are stopped, and other links open a new
 * instance of this activity with an empty title. A script built by getClearAdDivJs removes page
 * elements listed in resource arrays on each progress update and when a page finishes, and
 * finishing also hides the loading overlay. A host lookup failure of the main page shows an error
 * overlay that reloads on tap, and MyCl fills an empty header from the page title.
 */
package com.welnovo.cpxjbc.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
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

public class QicheDetailWeb extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView back;
    private ImageView refish;
    private WebView webView;
    private RelativeLayout rl_error;
    private FrameLayout fl_loading;
    private ImageView iv_icon;
    private String url;
    /**
     * Any message reloads url; onDestroy clears pending messages so none reaches the WebView after
     * the activity is gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            webView.loadUrl(url);//重新加载
        }
    };


    @Override
    public int initLayout() {
        return R.layout.activity_qiche_detail;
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
    protected void initView() {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Kept in a field for reloads by the handler, the refresh button and the error overlay.
        url = intent.getStringExtra("url");

        fl_loading = (FrameLayout) findViewById(R.id.fl_loading);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);

        rl_error = (RelativeLayout) findViewById(R.id.rl_error);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        refish = (ImageView) findViewById(R.id.refish);
        back = (ImageView) findViewById(R.id.back);

        tv_title.setText(title);

        webView = (WebView) findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//打开JavaScript支持
        settings.setSupportZoom(true);       // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置出现缩放工具
        settings.setUseWideViewPort(true);   // 设置此属性，可任意比例缩放。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //优先使用单列显示
        settings.setDomStorageEnabled(true); // 设置适应Html5的一些方法
        // 解决 webview网页资源为https 引入部分资源为http 由于安全限制 webView没加载进来的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The icon inside fl_loading rotates while the loading overlay is shown.
        Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);

        iv_icon.startAnimation(rotateAnim);

        webView.loadUrl(url);

        webView.setWebChromeClient(new MyCl(webView, mContext));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps the WebView itself from navigating. Links
                // with either car-series prefix just stop loading, and anything else is handed to
                // a new screen.
                if (url.contains("http://m.dcdapp.com/motor/m/car_series/index?series_id=") || url.contains("http://m.zjurl.cn/motor/m/car_series/index?series_id=")) {
                    view.stopLoading();
                } else {
                    if (TextUtils.isEmpty(url)) {
                        view.loadUrl(url);
                    } else {
                        // An empty title makes the new screen take its header from
                        // onReceivedTitle.
                        Intent intent = new Intent(mContext, QicheDetailWeb.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                        view.stopLoading();
                    }

                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs the element-removal script once more on the finished page, then hides the
                // loading overlay. Later loads leave it hidden unless the error overlay is tapped.
                view.loadUrl(getClearAdDivJs(mContext));
                fl_loading.setVisibility(View.GONE);
            }

            // The framework calls this overload only from API 23 on, so on older devices the error
            // overlay never appears.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a host lookup failure of the page itself shows the tap-to-retry overlay.
                // Other errors, and failed images or scripts, leave the page as it is.
                if (request.isForMainFrame() && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                    rl_error.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        refish.setOnClickListener(this);
        rl_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading overlay again, which onPageFinished will hide, and removes the
                // error overlay before retrying.
                webView.loadUrl(url);
                fl_loading.setVisibility(View.VISIBLE);
                rl_error.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Injects the removal script while a page loads and fills an empty header from the page title.
     */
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
            // Runs on every progress update, so listed elements are removed as they appear while
            // the page streams in, not only at the end.
            view.loadUrl(getClearAdDivJs(mContext));
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when the intent gave no title, and a fixed site name
            // inside it is swapped for the app name.
            if (TextUtils.isEmpty(tv_title.getText())) {
                String newTitle = title.replace("懂车帝", getString(R.string.app_name));
                tv_title.setText(newTitle);
            }
            // Titles that are really addresses, or the load-failure text, clear the header
            // whatever set it; for example a title starting with "www" leaves it blank.
            if (title.startsWith("http") || title.startsWith("https") || title.startsWith("www") || title.startsWith("网页无法打开")) {
                tv_title.setText("");
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.refish:
                // Reloads without showing the loading overlay or hiding the error overlay.
                webView.loadUrl(url);
                break;
        }
    }

    /**
     * 返回一段js脚本，执行后移除资源中配置的id和class所对应的页面元素
     */
    public static String getClearAdDivJs(Context context) {
        // Builds one javascript: URL. For each id in the id_1122 array it removes that element if
        // present, and for each name in class_1122 it removes only the first element with that
        // class. Each variable carries its index as a suffix: one id "x" gives javascript:var
        // adDiv0= document.getElementById('x');if(adDiv0 !=
        // null)adDiv0.parentNode.removeChild(adDiv0); With both arrays empty the result is just
        // "javascript:".
        String js = "javascript:";
        Resources res = context.getResources();
        String[] adDivs = res.getStringArray(R.array.id_1122);
        for (int i = 0; i < adDivs.length; i++) {
            js += "var adDiv" + i + "= document.getElementById('" + adDivs[i] +
                    "');if(adDiv" + i + " != null)adDiv" + i + ".parentNode.removeChild(adDiv" + i
                    + ");";
        }

        String[] divs = res.getStringArray(R.array.class_1122);
        for (int j = 0; j < divs.length; j++) {
            js += "var aDiv" + j + "= document.getElementsByClassName('" + divs[j] +
                    "')[0];if(aDiv" + j + " != null)aDiv" + j + ".parentNode.removeChild(aDiv" + j
                    + ");";
        }
        return js;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void getData() {

    }
}
