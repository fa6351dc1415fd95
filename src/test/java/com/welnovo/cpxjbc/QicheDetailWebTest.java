/*
 * Drives the QicheDetailWeb screen by calling its WebView clients directly through Robolectric's
 * ShadowWebView, checking how it sets its heading, intercepts links and shows and clears its error
 * layer. Each test starts a fresh screen with a "url" extra, and sometimes a "title" extra. It
 * then fires onReceivedTitle, onPageFinished, shouldOverrideUrlLoading or onReceivedError in the
 * order a page load would produce them, and inspects the views and the last URL handed to the
 * WebView. Errors and failed requests are built by hand, because the callbacks read only a few of
 * their getters.
 */
package com.welnovo.cpxjbc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welnovo.cpxjbc.view.QicheDetailWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QicheDetailWebTest extends AppTestCase {

    /**
     * The page every test loads; request(...) also reports it as the URL that failed.
     */
    private static final String URL = "http://m.dcdapp.com/motor/m/feed/detail?group_id=1";

    /**
     * Carries only the given code with an empty description; these tests vary nothing but the
     * code.
     */
    private static WebResourceError error(final int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "";
            }
        };
    }

    /** A failed request for URL: the page itself (mainFrame) or, if not, one of its images. */
    private static WebResourceRequest request(boolean mainFrame) {
        // A dynamic proxy answers every interface call: getUrl gives URL and isForMainFrame gives
        // mainFrame. Any other boolean getter gives false, because a proxy returning null for a
        // primitive return type throws NullPointerException on unboxing. Everything else gives
        // null.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(URL) : method.getName().equals("isForMainFrame") ? mainFrame
                                : method.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void loadsUrlAndTakesPageTitleOnlyWhenNoneGiven() {
        // With no "title" extra, the screen takes its heading from the page.
        QicheDetailWeb screen = start(QicheDetailWeb.class, "url", URL);
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals(URL, shadow.getLastLoadedUrl());
        WebChromeClient chrome = shadow.getWebChromeClient();
        // Example: "新车-懂车帝" arrives and the heading reads "新车-" followed by the app_name string,
        // so the part after the dash is swapped out.
        chrome.onReceivedTitle(web, "新车-懂车帝");
        assertEquals("新车-" + screen.getString(R.string.app_name), title.getText().toString());

        // Finishing the page hides the loading layer, and the last URL loaded is a javascript:
        // one, so script is run in the page once it has loaded.
        shadow.getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.GONE, screen.findViewById(R.id.fl_loading).getVisibility());
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:"));

        // A given "title" extra wins over whatever title the page reports.
        QicheDetailWeb titled = start(QicheDetailWeb.class, "url", URL, "title", "给定标题");
        WebView web2 = titled.findViewById(R.id.webView);
        TextView title2 = titled.findViewById(R.id.tv_title);
        shadowOf(web2).getWebChromeClient().onReceivedTitle(web2, "页面标题");
        assertEquals("给定标题", title2.getText().toString());
        // The one exception checked here: the "网页无法打开" page title blanks the heading even when a
        // title was given.
        shadowOf(web2).getWebChromeClient().onReceivedTitle(web2, "网页无法打开");
        assertEquals("", title2.getText().toString());
    }

    /**
     * Every URL returns true, so the WebView never navigates by itself; the host does not matter
     * for car-series pages.
     */
    @Test
    public void blocksCarSeriesLinksAndOpensOthersInNewScreen() {
        QicheDetailWeb screen = start(QicheDetailWeb.class, "url", URL, "title", "t");
        WebView web = screen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Car-series pages are swallowed on both hosts, and no screen is started for them.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.dcdapp.com/motor/m/car_series/index?series_id=7"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://m.zjurl.cn/motor/m/car_series/index?series_id=7"));
        assertNull(nextStarted());

        // Any other link opens a new QicheDetailWeb carrying that url and an empty title.
        String link = "http://m.dcdapp.com/motor/m/feed/detail?group_id=2";
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent next = nextStarted();
        assertEquals(QicheDetailWeb.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
        assertEquals("", next.getStringExtra("title"));
    }

    @Test
    public void hostLookupErrorShowsRetryThatReloads() {
        QicheDetailWeb screen = start(QicheDetailWeb.class, "url", URL, "title", "t");
        WebView web = screen.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View error = screen.findViewById(R.id.rl_error);
        View loading = screen.findViewById(R.id.fl_loading);
        // The page has finished before the errors arrive, so the loading layer starts hidden.
        client.onPageFinished(web, URL);
        // Neither a timeout on the main frame nor a host-lookup failure on an image shows the
        // error layer; only ERROR_HOST_LOOKUP on the main frame does.
        client.onReceivedError(web, request(true), error(WebViewClient.ERROR_TIMEOUT));
        client.onReceivedError(web, request(false), error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, request(true), error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // Tapping the error layer reloads URL and swaps the error layer for the loading one.
        error.performClick();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
