/*
 * Shows a web page in a WebView, with a loading overlay, a tap-to-retry error panel and a ruanjian
 * button that opens QuanzhongxinActivity. Links tapped inside the page are not followed in place;
 * each non-empty URL is handed to QuanzhongxinActivity as an extra. On every progress change and
 * on page finish, a "javascript:" URL built by getClearAdDivJs from two string-array resources is
 * loaded to remove matching elements. The listeners use views looked up in initView, so initView
 * must have run before initListener.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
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

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;

public class FRAg4 extends BaseFragment {

    private WebView webView;
    private ImageView ruanjian;
    private FrameLayout fl_loading;
    private ImageView iv_icon;
    private RelativeLayout rl_error;
    /**
     * Start page, loaded once at the end of initView and again each time the error panel is
     * tapped.
     */
    private String url = "http://www.portal.example/dshd/";

    @Override
    protected int initLayout() {
        return R.layout.frag4;
    }

    @Override
    protected void initListener() {
        ruanjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, QuanzhongxinActivity.class);
                intent.putExtra("title","赚钱软件");
                intent.putExtra("url","http://www.portal.example/app/");
                mContext.startActivity(intent);
            }
        });

        // Retry re-shows the loading overlay and hides the error panel; onPageFinished hides the
        // overlay again.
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
    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
        ruanjian = view.findViewById(R.id.ruanjian);
        fl_loading = view.findViewById(R.id.fl_loading);
        iv_icon = view.findViewById(R.id.iv_icon);
        rl_error = view.findViewById(R.id.rl_error);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        //设置webview可以多指放大缩小;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //让网页显示全屏;也就是自适应手机缩放;
        webSettings.setUseWideViewPort(true);
        // setInitialScale takes a percentage, so the page opens at 70 percent.
        webView.setInitialScale(70);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        iv_icon.startAnimation(animation);

        //允许页面混合加载http与https内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebChromeClient(new ProgressChromeClient(webView, mContext));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // 把这个网页用intent跳转到另一个页面
                    Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                    view.stopLoading();
                } else {
                    view.loadUrl(url);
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
                // Runs the element-removal script once the page has loaded, then hides the loading
                // overlay.
                view.loadUrl(getClearAdDivJs(mContext));
                fl_loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the error panel; failed sub-resources
                // are ignored.
                if (request.isForMainFrame()) {
                    rl_error.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void getData() {

    }

    /**
     * 通过js代码清除广告
     */
    public static String getClearAdDivJs(Context context) {
        // Builds one "javascript:" URL. For each id in id_5 it removes that element if present,
        // and for each class in class_5 it removes the first element with that class. Variables
        // are numbered by array index and use different prefixes, so ids ["a","b"] give adDiv0 and
        // adDiv1 and never clash with aDiv0. Empty arrays yield just the prefix.
        Resources res = context.getResources();
        String[] clearDivId = res.getStringArray(R.array.id_5);
        final String preFun = "javascript:";

        StringBuffer funBuffer = new StringBuffer(preFun);
        for (int i = 0; i < clearDivId.length; i++) {
            String divId = clearDivId[i];
            funBuffer.append("var adDiv" + i + "=" + " document.getElementById('" + divId + "');");
            funBuffer.append("if(adDiv" + i + " != null)");
            funBuffer.append("adDiv" + i + ".parentNode.removeChild(adDiv" + i + ");");
        }
        String[] classArray = res.getStringArray(R.array.class_5);

        for (int i = 0; i < classArray.length; i++) {
            String clearDivClass = classArray[i];
            // The [0] index limits removal to the first element with this class.
            funBuffer.append("var aDiv" + i + "=" + " document.getElementsByClassName('" + clearDivClass + "')[0];");
            funBuffer.append("if(aDiv" + i + " != null)");
            funBuffer.append("aDiv" + i + ".parentNode.removeChild(aDiv" + i + ");");
        }

        String ret = funBuffer.toString();
        return ret;
    }

    // 页面加载进度变化时注入清除广告的js
    class ProgressChromeClient extends WebChromeClient {
        private WebView wb;
        private Context context;

        public ProgressChromeClient(WebView wb, Context context) {
            this.wb = wb;
            this.context = context;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The removal script is re-run on every progress update, so matching elements present
            // at that point are removed before the page finishes.
            view.loadUrl(getClearAdDivJs(mContext));
        }
    }
}
