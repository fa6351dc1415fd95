/*
 * Shows an auto-playing three-image banner above a WebView that loads a fixed deals page, plus
 * shortcut views that open other pages in QuanzhongxinActivity. initView sets up the banner, the
 * WebView settings and both clients, then starts the load; initListener uses the view fields that
 * initView assigns, so it must run afterwards. Links tapped inside the page never load in place:
 * each goes to a new QuanzhongxinActivity. Script from getClearAdDivJs strips resource-listed
 * elements on every progress update and after each page finishes, while a loading overlay and an
 * error panel track the load.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;
import com.welnovo.cpxjbc.weight.Banner1;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FRAg1 extends BaseFragment {


    /**
     * Loading overlay, hidden when a page finishes and shown again on retry.
     */
    private FrameLayout fl_loading;
    private ImageView iv_icon;
    /**
     * Start page, loaded once in initView and again each time the error panel is tapped.
     */
    private String url = "http://www.deals.example/yangmao/";
    private WebView webView;
    private ImageView ruanjian;
    /**
     * Error panel, shown only when the main frame fails; tapping it retries the start page.
     */
    private RelativeLayout rl_error;
    /**
     * Three shortcut views, each opening its own fixed page in QuanzhongxinActivity.
     */
    private LinearLayout ll_1, ll_2, ll_3;
    private Banner1 banner;

    @Override
    protected int initLayout() {
        return R.layout.frag1;
    }

    @Override
    protected void initView(View v) {
        ll_1 = (LinearLayout) v.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) v.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) v.findViewById(R.id.ll_3);
        banner = (Banner1) v.findViewById(R.id.banner);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        //设置图片加载器
        banner.setBannerAnimation(Transformer.Accordion);
        //设置轮播的动画效果
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        //设置轮播间隔时间
        banner.setIndicatorGravity(6);
        //设置指示器位置（当banner模式中有指示器时）
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // One empty title per image keeps the two lists the same length, index for index.
        titles.add("");
        titles.add("");
        titles.add("");
        images.add("http://img.images.example/banner/n4.jpg");
        images.add("http://img.images.example/banner/n3.jpg");
        images.add("http://img.images.example/banner/n2.jpg");

        banner.setImages(images);
        //设置图片网址或地址的集合
        banner.setBannerTitles(titles);
        //设置轮播要显示的标题和图片对应
        banner.start();

        webView = (WebView) v.findViewById(R.id.webView);
        ruanjian = (ImageView) v.findViewById(R.id.ruanjian);
        fl_loading = (FrameLayout) v.findViewById(R.id.fl_loading);
        iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        rl_error = (RelativeLayout) v.findViewById(R.id.rl_error);

        // Enables JavaScript, which the javascript: URLs used for ad removal need.
        WebSettings settings = webView.getSettings();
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
            // From Android 5.0 on, HTTPS pages are blocked from loading HTTP content unless this
            // mode is set.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Installed before the first load, so progress callbacks already run the ad-removal
        // script.
        webView.setWebChromeClient(new ProgressWebChromeClient(webView, mContext));
        webView.setWebViewClient(new WebViewClient() {
            //跳转url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty link opens in a new QuanzhongxinActivity with an empty title, and
                // this WebView stops loading; returning true in both branches keeps the WebView
                // from handling the link itself.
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
                // Once the page finishes, the ad-removal script runs through a javascript: URL,
                // and then the overlay is hidden.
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
                    // Only main-frame failures show the error panel, so a failed image or inner
                    // frame leaves the page on screen.
                    rl_error.setVisibility(View.VISIBLE);
                }
            }


        });

        // Starts the first load after both clients are set, so its callbacks go through them.
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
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
        // Each of the three shortcuts starts a new QuanzhongxinActivity with its own fixed title
        // and page.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                intent.putExtra("title", "活动线报");
                intent.putExtra("url", "http://www.deals.example/xianbao/");
                mContext.startActivity(intent);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                intent.putExtra("title", "优惠福利");
                intent.putExtra("url", "http://www.deals.example/fuli/");
                mContext.startActivity(intent);
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                intent.putExtra("title", "电商活动");
                intent.putExtra("url", "http://www.deals.example/dshd/");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Left empty: the only load starts in initView.
     */
    @Override
    protected void getData() {

    }


    /**
     * Chrome client that runs the ad-removal script on every progress update, so matching elements
     * are removed while the page loads and not only at the end. It builds the script from the
     * fragment's mContext.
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
     * Banner image loader: each path is cast to String, so the banner's image list must hold
     * strings, and the load itself goes to ElseUtils.LoadImage.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ElseUtils.LoadImage(context,(String)path, imageView);
        }
    }

    /**
     * 去除广告的js
     *
     * @param context
     * @return 去除指定ID或者class的广告
     */
    public static String getClearAdDivJs(Context context) {
        // Builds a single javascript: URL. For the id at index i in R.array.id_5, it declares
        // adDiv plus i, fetches that element by id and removes it when present; two ids give
        // adDiv0 and adDiv1.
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

        // Class names from R.array.class_5 remove only the first element of each class, under aDiv
        // names that never clash with the id variables.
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
        // With both arrays empty, the result is just the javascript: prefix, which runs nothing.
        return js.toString();
    }
}
