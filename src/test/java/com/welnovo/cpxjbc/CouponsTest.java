/*
 * Exercises the coupons screen and the screens it opens by clicking views and checking the intent
 * each click starts. Each test starts a fresh screen and waits with idleUntil for network-fed
 * lists to fill. It reads the started intent with nextStarted and launches it through Host when
 * the next screen must be checked too. The private helpers build on one another: row scrolls a
 * position into view and waits for its holder, title reads a row's title through row, and pullUp
 * scrolls to the last row, drags upward and waits for a total row count.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.activities.ActivityNativeRN;
import com.welnovo.cpxjbc.fragment.NewFra2;
import com.welnovo.cpxjbc.fragment.NewFra3;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.view.QuanListActivity;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity1;
import com.welnovo.cpxjbc.view.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coupons screen (ActivityNativeRN): the coupon list tab (NewFra1) and the category list it
 * opens, the shop tiles tab (NewFra2) and the coupon search tab (NewFra3) with its results.
 */
public class CouponsTest extends AppTestCase {

    /**
     * Category list url with cate_id=14. pagingBlankSearchAndFailure starts QuanListActivity with
     * it directly, and again with do=list_all_ajax swapped for an unknown action so that the
     * request fails.
     */
    private static final String LIST = "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=14&shopid=0&do=list_all_ajax&m=bsht_tbk";

    @Test
    public void couponTabOpensCategoryCouponAndSearch() throws Exception {
        ActivityNativeRN main = start(ActivityNativeRN.class);
        RecyclerView list = main.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(list) > 2));
        // Two rows come before the first ten coupons: position 1 holds the category cells clicked
        // below, and position 2 is a coupon.
        assertEquals(2 + 10, rows(list));

        row(list, 1).findViewById(R.id.ll_3).performClick();
        Intent category = nextStarted();
        assertEquals(QuanListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("内衣", category.getStringExtra("strhint"));
        QuanListActivity quans = (QuanListActivity) Host.launch(category);
        assertEquals("内衣", ((TextView) quans.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView coupons = quans.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(coupons) == 10));
        // cate_id=14 in the cell's url: every row is one of that category's products.
        List<String> products = Files.readAllLines(Paths.get("stubs/server/data/coupons.tsv"))
                .stream().filter(l -> l.startsWith("14\t")).map(l -> l.split("\t")[1]).collect(Collectors.toList());
        // Each title is compared from just after its first space against the product names in the
        // file's second column, so only that tail must be a category-14 product.
        for (int i = 0; i < 10; i++) {
            String title = title(coupons, i);
            assertTrue(title, products.contains(title.substring(title.indexOf(' ') + 1)));
        }

        row(coupons, 3).performClick();
        assertOpensCouponPage(QuanzhongxinActivity.class);

        // Row 2 of the main list is a coupon, so its click starts a screen whose url points at an
        // item.
        row(list, 2).performClick();
        assertTrue(nextStarted().getStringExtra("url").startsWith("http://coupons.example/item/"));

        EditText box = main.findViewById(R.id.et_sousuo);
        // Surrounding spaces are trimmed before the keyword is passed on, and the box is emptied
        // once the search screen is started.
        box.setText("  口红 ");
        main.findViewById(R.id.iv_serch).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("口红", search.getStringExtra("title"));
        assertEquals("", box.getText().toString());
    }

    /**
     * Pull-up asks for the next page and pull-down starts over at page 1; a blank search opens
     * nothing; a category list stops at its last page; a failed request stops the spinner.
     */
    @Test
    public void pagingBlankSearchAndFailure() throws Exception {
        ActivityNativeRN main = start(ActivityNativeRN.class);
        RecyclerView list = main.findViewById(R.id.rv_content);
        View swipe = main.findViewById(R.id.swiprefresh);
        assertTrue(idleUntil(() -> rows(list) == 12));
        // Each pull-up adds one page of ten after the twelve rows first shown: 12, then 22, then
        // 32.
        pullUp(list, swipe, 22);
        // Row 12 is the first row of page 2. Its title is kept for comparison after the list
        // restarts.
        String page2 = title(list, 12);
        pullUp(list, swipe, 32);
        // Scrolling back to row 0 first lets the downward drag act as a pull-down refresh, which
        // restarts at page 1 with twelve rows.
        row(list, 0);
        drag(swipe, 200);
        assertTrue(idleUntil(() -> rows(list) == 12));
        pullUp(list, swipe, 22);
        // The same page-2 title after the refresh shows the page counter went back to 1 instead of
        // carrying on past page 3.
        assertEquals(page2, title(list, 12));

        ((EditText) main.findViewById(R.id.et_sousuo)).setText("   ");
        main.findViewById(R.id.iv_serch).performClick();
        assertEquals("搜索内容不能为空", toast());
        assertNull(nextStarted());

        QuanListActivity quans = start(QuanListActivity.class, "url", LIST, "strhint", "内衣");
        RecyclerView coupons = quans.findViewById(R.id.rv_content);
        View more = quans.findViewById(R.id.swiprefresh);
        assertTrue(idleUntil(() -> rows(coupons) == 10));
        // This category has 24 coupons: two full pages and a last page of four.
        pullUp(coupons, more, 20);
        pullUp(coupons, more, 24);
        row(coupons, 23);
        // An upward drag at the last row asks for the page after the last, which adds nothing.
        drag(more, -200);
        assertTrue(idleUntil(() -> "没有更多数据".equals(toast())));
        assertEquals(24, rows(coupons));

        // The unknown action makes the request fail. That shows the network-error toast and leaves
        // the list empty.
        QuanListActivity broken = start(QuanListActivity.class, "url", LIST.replace("list_all_ajax", "gone"));
        assertTrue(idleUntil(() -> "网络异常，请检查网络状态.".equals(toast())));
        assertEquals(0, rows(broken.findViewById(R.id.rv_content)));
        // The spinner is off again, so a pull-down retries (and fails again).
        int shown = ShadowToast.shownToastCount();
        drag(broken.findViewById(R.id.swiprefresh), 200);
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == shown + 1));
    }

    @Test
    public void shopTileOpensItsPageWhoseLinksOpenTheSecondWebScreen() throws Exception {
        // Tab index 1 is NewFra2. The tile's tag holds '~'-separated fields: index 0 is the
        // expected title and index 2 the expected url.
        View tile = openTab(start(ActivityNativeRN.class), 1, NewFra2.class).findViewById(R.id.ll_7);
        String[] tag = ((String) tile.getTag()).split("~");
        tile.performClick();
        Intent intent = nextStarted();
        assertEquals(QuanzhongxinActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Host.launch(intent);
        assertEquals(tag[0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = web.findViewById(R.id.webView);
        assertEquals(tag[2], shadowOf(page).getLastLoadedUrl());

        String link = "http://www.portal.example/item/9/";
        // A true result means the first web screen handles the link itself. Its own page stays
        // loaded, and it starts the second web screen with the link and an empty title.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(tag[2], shadowOf(page).getLastLoadedUrl());
        Intent next = nextStarted();
        assertEquals(QuanzhongxinActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("title"));
        WebView page1 = Host.launch(next).findViewById(R.id.webView);
        assertEquals(link, shadowOf(page1).getLastLoadedUrl());
        // The second screen follows its links in place.
        shadowOf(page1).getWebViewClient().shouldOverrideUrlLoading(page1, link + "buy");
        assertEquals(link + "buy", shadowOf(page1).getLastLoadedUrl());
        // Following a link in place starts no further screen.
        assertNull(nextStarted());
    }

    /**
     * An empty title takes the page's title; a given one stays; an address or error page's title
     * clears it.
     */
    @Test
    public void webScreenTitleRules() throws Exception {
        // Each case is {title extra, received page title, expected shown title}. In the first case
        // the extra is empty, so the received title is shown. In the third case the received title
        // is an address, which clears the given title.
        for (String[] c : new String[][]{{"", "好店", "好店"}, {"女装", "好店", "女装"}, {"女装", "http://a.example/", ""},
                {"", "网页无法打开", ""}}) {
            Activity web = start(QuanzhongxinActivity.class, "title", c[0], "url", "http://a.example/");
            WebView page = web.findViewById(R.id.webView);
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, c[1]);
            assertEquals(c[2], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void searchTabListsMatchingCouponsThatOpenTheWebScreen() throws Exception {
        View tab = openTab(start(ActivityNativeRN.class), 2, NewFra3.class);
        EditText box = tab.findViewById(R.id.et_sousuo);
        box.setText(" 裤  ");
        // The results screen quotes the trimmed keyword in its title, and the box is emptied once
        // the search starts.
        tab.findViewById(R.id.tv_sousuo).performClick();
        Intent intent = nextStarted();
        assertEquals("", box.getText().toString());
        Activity search = Host.launch(intent);
        assertEquals("“裤”搜索结果", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = search.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(list) == 10));
        for (int i = 0; i < 10; i++) {
            assertTrue(title(list, i).contains("裤"));
        }
        row(list, 4).performClick();
        assertOpensCouponPage(QuanzhongxinActivity1.class);
    }

    /**
     * A blank keyword opens nothing; no match says so; a coupon without value hides its coupon
     * box, one without icon (only every third has one) shows none; pull-up adds the last page and
     * then says there is no more.
     */
    @Test
    public void searchBranches() throws Exception {
        View tab = openTab(start(ActivityNativeRN.class), 2, NewFra3.class);
        // The box was never filled, so the click only shows the empty-search toast and starts
        // nothing.
        tab.findViewById(R.id.tv_sousuo).performClick();
        assertEquals("搜索内容不能为空", toast());
        assertNull(nextStarted());

        // A keyword with no match shows the no-more-data toast for its first page.
        start(SearchActivity.class, "title", "无此商品");
        assertTrue(idleUntil(() -> "没有更多数据".equals(toast())));

        Activity search = start(SearchActivity.class, "title", "衫");
        RecyclerView list = search.findViewById(R.id.rv_content);
        View swipe = search.findViewById(R.id.swiprefresh);
        assertTrue(idleUntil(() -> rows(list) == 10));
        for (int i = 0; i < 2; i++) {
            int box = row(list, i).findViewById(R.id.ll_youhuiquan).getVisibility();
            // The coupon box is hidden only on rows whose title ends with the product that has no
            // coupon value.
            assertEquals(title(list, i).endsWith("商务衬衫") ? View.GONE : View.VISIBLE, box);
        }
        assertNull(((ImageView) rebind(list, 2, 3).findViewById(R.id.iv_icon)).getDrawable());
        // The second page holds just two rows, so this keyword has twelve matches.
        pullUp(list, swipe, 12);
        row(list, 11);
        // Earlier toasts are cleared, so the toast awaited below must come from this last pull-up.
        ShadowToast.reset();
        drag(swipe, -200);
        assertTrue(idleUntil(() -> "没有更多数据".equals(toast())));
        assertEquals(12, rows(list));
    }

    /** The tapped row started screen with its coupon's url, and the screen loads that url. */
    private void assertOpensCouponPage(Class<?> screen) throws Exception {
        Intent web = nextStarted();
        assertEquals(screen.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://coupons.example/item/"));
        // The launched screen must load exactly the url extra it was started with.
        WebView page = Host.launch(web).findViewById(R.id.webView);
        assertEquals(web.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    /**
     * expected is the total row count after the new page arrives, not the number of rows added.
     * The list is scrolled to its current last row before the upward drag, so that the drag asks
     * for the next page.
     */
    private static void pullUp(RecyclerView list, View swipe, int expected) throws InterruptedException {
        row(list, rows(list) - 1);
        expectAppended(list);
        drag(swipe, -200);
        assertTrue(idleUntil(() -> rows(list) == expected));
    }

    /**
     * The row is scrolled into view first, because an off-screen position has no view holder to
     * read.
     */
    private static String title(RecyclerView list, int position) throws InterruptedException {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The row at position, scrolled into view.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // scrollToPosition only takes effect at the next layout, so the holder is awaited instead
        // of read at once.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
