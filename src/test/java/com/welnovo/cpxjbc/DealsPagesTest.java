/*
 * Checks the four web tabs of the deals screen and the web screens they open. It calls each page's
 * WebView client directly through Robolectric shadows and reads the intents those calls start.
 * PAGES and APPS are indexed by tab, so tab i must load PAGES[i] and send its apps shortcut to
 * APPS[i]. failAndRetry drives one page through a finished load, a failed sub-resource and a
 * failed main frame, building the failure arguments with request and hostLookupError.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.welnovo.cpxjbc.activities.ActivityMainWeb;
import com.welnovo.cpxjbc.fragment.FRAg1;
import com.welnovo.cpxjbc.fragment.FRAg2;
import com.welnovo.cpxjbc.fragment.FRAg3;
import com.welnovo.cpxjbc.fragment.FRAg4;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity1;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deals screen (ActivityMainWeb): one web page per tab (FRAg1..FRAg4), its shortcuts and
 * links opening the web screen, and the retry after a failed load.
 */
public class DealsPagesTest extends AppTestCase {

    /**
     * Only the fourth tab uses the portal host, both for its page and for its apps link.
     */
    private static final String[] PAGES = {"http://www.deals.example/yangmao/", "http://www.deals.example/xianbao/",
            "http://www.deals.example/fuli/", "http://www.portal.example/dshd/"};
    private static final String[] APPS = {"http://www.deals.example/app/", "http://www.deals.example/app/",
            "http://www.deals.example/app/", "http://www.portal.example/app/"};

    @Test
    public void eachTabLoadsItsPageAndOpensShortcutsAndLinks() throws Exception {
        ActivityMainWeb main = start(ActivityMainWeb.class);
        for (int i = 0; i < 4; i++) {
            View page = tab(main, i);
            WebView web = page.findViewById(R.id.webView);
            assertEquals(PAGES[i], shadowOf(web).getLastLoadedUrl());
            page.findViewById(R.id.ruanjian).performClick();
            opens("赚钱软件", APPS[i]);
            // A link under the tab's own page, for example PAGES[1] + "item/1.html" for tab 1.
            String link = PAGES[i] + "item/" + i + ".html";
            // The tab passes the link to a web screen with an empty title and keeps its own page
            // loaded, as the check after opens shows.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            opens("", link);
            assertEquals(PAGES[i], shadowOf(web).getLastLoadedUrl());
        }
        View first = tab(main, 0);
        // These shortcuts exist on the first tab only. The third one's url is on the deals host,
        // not the fourth tab's portal page.
        String[][] shortcuts = {{"活动线报", "http://www.deals.example/xianbao/"}, {"优惠福利", "http://www.deals.example/fuli/"},
                {"电商活动", "http://www.deals.example/dshd/"}};
        int[] ids = {R.id.ll_1, R.id.ll_2, R.id.ll_3};
        for (int i = 0; i < 3; i++) {
            first.findViewById(ids[i]).performClick();
            Intent intent = opens(shortcuts[i][0], shortcuts[i][1]);
            // Only the first shortcut's intent is launched, to check that the started screen shows
            // the title and loads the url.
            if (i == 0) {
                Activity screen = Host.launch(intent);
                assertEquals("活动线报", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
                assertEquals(shortcuts[0][1], shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
    }

    /**
     * A finished load hides the spinner; a failed image or script leaves the page shown, a failed
     * page shows the retry page, whose click (or the web screen's refresh) loads the page again.
     */
    @Test
    public void errorShowsRetryThatReloads() throws Exception {
        ActivityMainWeb main = start(ActivityMainWeb.class);
        for (int i = 0; i < 4; i++) {
            failAndRetry(tab(main, i), PAGES[i]);
        }
        // The web screens are checked on their whole window, since the page, spinner and error
        // views sit directly in the activity.
        failAndRetry(start(QuanzhongxinActivity1.class, "title", "", "url", PAGES[1]).getWindow().getDecorView(), PAGES[1]);
        Activity screen = start(QuanzhongxinActivity.class, "title", "", "url", PAGES[0]);
        failAndRetry(screen.getWindow().getDecorView(), PAGES[0]);
        WebView web = screen.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGES[0]);
        // After a finished load, the screen's refresh button loads the page url again as well.
        screen.findViewById(R.id.refish).performClick();
        assertEquals(PAGES[0], shadowOf(web).getLastLoadedUrl());
    }

    private static void failAndRetry(View page, String url) {
        WebView web = page.findViewById(R.id.webView);
        View loading = page.findViewById(R.id.fl_loading);
        View error = page.findViewById(R.id.rl_error);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, loading.getVisibility());
        // A finished load injects a javascript: url, so the last loaded url is that script rather
        // than the page.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        // The failed request is for a sub-resource, not the main frame, so the page stays shown
        // and the error view stays hidden.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url + "ad.js", false), hostLookupError());
        assertEquals(View.GONE, error.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url, true), hostLookupError());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Clicking the error view reloads url, shows the spinner again and hides the error view.
        error.performClick();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    /** A failed request for url: the page itself (mainFrame) or one of its images or scripts. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // The dynamic proxy answers getUrl and isForMainFrame. Every other boolean method returns
        // false, so unboxing never meets null, and all remaining methods return null.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url)
                        : m.getName().equals("isForMainFrame") ? mainFrame : m.getReturnType() == boolean.class ? false : null);
    }

    private static WebResourceError hostLookupError() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                // -2 is WebViewClient.ERROR_HOST_LOOKUP, which matches the description below.
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }

    /**
     * Takes the next started intent, checks that it targets QuanzhongxinActivity with exactly
     * these extras, and returns it so the caller can launch it.
     */
    private static Intent opens(String title, String url) {
        Intent intent = nextStarted();
        assertEquals(QuanzhongxinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
        return intent;
    }

    /**
     * Clicks the tab at position and returns its fragment's view.
     */
    private static View tab(ActivityMainWeb main, int position) {
        // position picks FRAg1 to FRAg4 in order, so it must be from 0 to 3.
        return openTab(main, position, Arrays.asList(FRAg1.class, FRAg2.class, FRAg3.class, FRAg4.class).get(position));
    }
}
