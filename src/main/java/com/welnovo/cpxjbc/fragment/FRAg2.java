/*
 * Loads a fixed deals page in a WebView with a loading overlay, an error panel and a button that
 * opens a fixed app page. initView assigns the views, configures the WebView and its clients, and
 * starts the load; initListener uses those fields, so it must run afterwards. Links tapped inside
 * the page open in a new QuanzhongxinActivity. Script from getClearAdDivJs removes resource-listed
 * elements on every progress update and after each page finishes.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Context;
import android.content.Intent;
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

public class FRAg2 extends BaseFragment {

    /**
     * Hidden once a page finishes, and shown again when the error panel is tapped.
     */
    private FrameLayout fl_loading;
    private ImageView iv_icon;
    /**
     * Start page, loaded in initView and reloaded by each error-panel tap.
     */
    private String url = "http://www.deals.example/xianbao/";
    private WebView webView;
    private ImageView ruanjian;
    /**
     * Made visible only on a main-frame load error; a tap hides it again and retries.
     */
    private RelativeLayout rl_error;

    @Override
    protected int initLayout() {
        return R.layout.frag2;
    }

    @Override
    protected void initView(View v) {
        webView = (WebView) v.findViewById(R.id.webView);
        ruanjian = (ImageView) v.findViewById(R.id.ruanjian);
        fl_loading = (FrameLayout) v.findViewById(R.id.fl_loading);
        iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        rl_error = (RelativeLayout) v.findViewById(R.id.rl_error);

        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the javascript: URLs that strip ads.
        settings.setJavaScriptEnabled(true);
        //设置JS
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        webView.setInitialScale(70);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应屏幕
        //动画
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        iv_icon.startAnimation(animation);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows HTTP content inside HTTPS pages from Android 5.0 on, where it is otherwise
            // blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebChromeClient(new ProgressWebChromeClient(webView, mContext));
        webView.setWebViewClient(new WebViewClient() {
            //跳转url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-empty links go to a new QuanzhongxinActivity with an empty title while this
                // view stops; returning true keeps the WebView from loading any link itself.
                if (!TextUtils.isEmpty(url)) {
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

            //开始加载url
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            //结束加载URL
            @Override
            public void onPageFinished(WebView view, String url) {
                // The cleanup script runs after the page is done, and only then is the overlay
                // hidden.
                super.onPageFinished(view, url);
                //去除广告
                view.loadUrl(getClearAdDivJs(mContext));
                fl_loading.setVisibility(View.GONE);

            }

            //加载url错误
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //显示错误页
                if (request.isForMainFrame()) {
                    // Sub-resource failures are ignored, so a partly loaded page stays visible.
                    rl_error.setVisibility(View.VISIBLE);
                }
            }


        });

        // Both clients are set before this first load, so its callbacks reach them.
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        // Opens the fixed app page in QuanzhongxinActivity.
        ruanjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                intent.putExtra("title", "赚钱软件");
                intent.putExtra("url", "http://www.deals.example/app/");
                mContext.startActivity(intent);
            }
        });
        //重新加载网页
        rl_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载网页
                webView.loadUrl(url);
                //显示加载圈
                fl_loading.setVisibility(View.VISIBLE);
                //隐藏错误页
                rl_error.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void getData() {

    }


    /**
     * Re-runs the ad-removal script on every progress step, so elements are removed during loading
     * and not only at the end; the script is built from the fragment's mContext.
     */
    class ProgressWebChromeClient extends WebChromeClient {
        private WebView wb;
        private Context context;

        public ProgressWebChromeClient(WebView webView, Context context) {
            wb = webView;
            this.context = context;

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            view.loadUrl(getClearAdDivJs(mContext));
        }
    }

    /**
     * 去除广告的js
     *
     * @param context
     * @return 去除指定ID或者class的广告
     */
    public static String getClearAdDivJs(Context context) {
        // Builds a javascript: URL: for each id in R.array.id_5 at index i, it looks up the
        // element, as adDiv0, adDiv1 and so on, and removes it from its parent if found.
        StringBuilder js = new StringBuilder();
        js.append("javascript:");

        String[] adDivs = context.getResources().getStringArray(R.array.id_5);
        for (int i = 0; i < adDivs.length; i++) {
            js.append("var adDiv").append(i)
                    .append("= document.getElementById('")
                    .append(adDivs[i])
                    .append("');")
                    .append("if(adDiv").append(i).append(" != null)")
                    .append("adDiv").append(i).append(".parentNode.removeChild(adDiv")
                    .append(i).append(");");
        }

        // For each class in R.array.class_5, only the first matching element is removed; the aDiv
        // names keep these variables apart from the id ones.
        String[] adClasses = context.getResources().getStringArray(R.array.class_5);
        for (int i = 0; i < adClasses.length; i++) {
            js.append("var aDiv").append(i)
                    .append("= document.getElementsByClassName('")
                    .append(adClasses[i])
                    .append("')[0];")
                    .append("if(aDiv").append(i).append(" != null)")
                    .append("aDiv").append(i)
                    .append(".parentNode.removeChild(aDiv")
                    .append(i).append(");");
        }
        // Empty arrays leave just the javascript: prefix, which runs nothing.
        return js.toString();
    }

}
