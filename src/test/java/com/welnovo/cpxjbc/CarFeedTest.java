/*
 * Opens Main4Activity and works its four feed tabs, picked by position in ll_tabs, against the
 * test server: paging by pulling up, refreshing by pulling down, opening rows and shortcuts,
 * matching category pages against the server's feeds.tsv, and checking that rebound rows keep
 * nothing from their last item. fragment and list find a tab's fragment and its rv_content list
 * once the fragment manager holds them. pullUp, bound and rebind come from AppTestCase. Pull drags
 * go to the list's parent, not the list.
 */
package com.welnovo.cpxjbc;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.fragment.Qiche1Frag;
import com.welnovo.cpxjbc.fragment.Qiche2Frag;
import com.welnovo.cpxjbc.fragment.Qiche3Frag;
import com.welnovo.cpxjbc.fragment.Qiche4Frag;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.view.Main4Activity;
import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.welnovo.cpxjbc.view.SCTPActivity;
import com.welnovo.cpxjbc.view.XiaoshipinAcitivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed tabs of Main4Activity: car news, car friends, categories and videos.
 */
public class CarFeedTest extends AppTestCase {

    @Test
    public void carFeedPagesRefreshesAndOpensRowsAndShortcuts() throws Exception {
        Main4Activity main = start(Main4Activity.class);
        RecyclerView list = list(main, Qiche1Frag.class);
        // Positions 0 and 1 come before the feed items (1 is the shortcuts row used below), so the
        // feed has loaded once there are more than two rows.
        assertTrue(idleUntil(() -> rows(list) > 2));
        int first = rows(list);
        pullUp(list);
        assertTrue(idleUntil(() -> rows(list) > first));
        int grown = rows(list);
        list.scrollToPosition(0);
        idleUntil(() -> !list.canScrollVertically(-1));
        drag((View) list.getParent(), 200);
        // Pulling down at the top reloads the first page, which holds fewer rows than the grown
        // list.
        assertTrue(idleUntil(() -> rows(list) < grown));

        View row = list.findViewHolderForAdapterPosition(2).itemView;
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(QicheDetailWeb.class.getName(), detail.getComponent().getClassName());
        String url = detail.getStringExtra("url");
        // The detail intent carries the row's detail URL, with a group_id, and the row's own
        // title.
        assertTrue(url, url.startsWith("http://m.dcdapp.com/motor/m/feed/detail?group_id="));
        assertEquals(((TextView) row.findViewById(R.id.tv_title)).getText().toString(), detail.getStringExtra("title"));
        // Host.launch starts QicheDetailWeb from the intent, and its WebView must have loaded
        // exactly that URL.
        assertEquals(url, shadowOf((WebView) Host.launch(detail).findViewById(R.id.webView)).getLastLoadedUrl());

        View shortcuts = list.findViewHolderForAdapterPosition(1).itemView;
        shortcuts.findViewById(R.id.fl_duanshipin).performClick();
        assertEquals(XiaoshipinAcitivity.class.getName(), nextStarted().getComponent().getClassName());
        shortcuts.findViewById(R.id.fl_saiche).performClick();
        assertEquals(SCTPActivity.class.getName(), nextStarted().getComponent().getClassName());
        shortcuts.findViewById(R.id.fl_cheyouquan).performClick();
        // The car-friends and more shortcuts switch tabs instead of starting activities, so the
        // selected tab is checked.
        assertTrue(tab(main, 1).isSelected());
        shortcuts.findViewById(R.id.tv_gengduo).performClick();
        assertTrue(tab(main, 2).isSelected());
    }

    @Test
    public void carFriendsPagesAndFloatingButtonOpensShortVideos() throws Exception {
        Main4Activity main = start(Main4Activity.class);
        tab(main, 1).performClick();
        RecyclerView list = list(main, Qiche2Frag.class);
        assertTrue(idleUntil(() -> rows(list) > 0));
        // pullUpForOlderItems also checks that the pull asks for items older than the time of the
        // pull.
        pullUpForOlderItems(list);
        ((View) list.getParent().getParent()).findViewById(R.id.dragview).performClick();
        assertEquals(XiaoshipinAcitivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryTabsLoadTheirOwnCategory() throws Exception {
        Main4Activity main = start(Main4Activity.class);
        tab(main, 2).performClick();
        // The idleUntil result is not asserted; if the fragment never appears, the next line fails
        // with a NullPointerException.
        idleUntil(() -> fragment(main, Qiche3Frag.class) != null);
        View page = fragment(main, Qiche3Frag.class).getView();
        ViewPager pager = page.findViewById(R.id.vp_pager);
        assertCategory(pager, "motor_car");
        TabLayout tabs = page.findViewById(R.id.tl_tab);
        // Selecting tab 8 moves the pager to page 8, whose rows must belong to the new-energy
        // category, before and after a pull-up.
        tabs.getTabAt(8).select();
        assertEquals(8, pager.getCurrentItem());
        RecyclerView list = assertCategory(pager, "motor_car_new_energy");
        int first = rows(list);
        pullUp(list);
        assertTrue(idleUntil(() -> rows(list) > first));
        assertCategory(pager, "motor_car_new_energy");
    }

    @Test
    public void videoFeedPagesAndOpensRows() throws Exception {
        Main4Activity main = start(Main4Activity.class);
        tab(main, 3).performClick();
        RecyclerView list = list(main, Qiche4Frag.class);
        assertTrue(idleUntil(() -> rows(list) > 0));
        pullUpForOlderItems(list);
        // getChildAt(0) is the first laid-out row, which is not necessarily adapter position 0.
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(QicheDetailWeb.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").startsWith("http://m.dcdapp.com/motor/m/feed/detail?group_id="));
    }

    /**
     * A row bound anew keeps nothing that its last item showed and the new one lacks: the author
     * (one in media.tsv has none), the pictures (image type 1 in feeds.tsv), the car friends' label.
     */
    @Test
    public void reboundRowsDropTheLastItemsAuthorPicturesAndLabel() throws Exception {
        Main4Activity main = start(Main4Activity.class);
        // A row shows an author if its name or verified text is set or its avatar has a drawable.
        Predicate<View> author = row -> !text(row, R.id.tv_media_name).isEmpty()
                || !text(row, R.id.tv_media_verified).isEmpty()
                || ((ImageView) row.findViewById(R.id.iv_media)).getDrawable() != null;
        // A row shows pictures if any of the three picture layouts is visible.
        Predicate<View> pictures = row -> row.findViewById(R.id.iv_image_1).getVisibility() == View.VISIBLE
                || row.findViewById(R.id.ll_iv_list).getVisibility() == View.VISIBLE
                || row.findViewById(R.id.fl_iv_lagr).getVisibility() == View.VISIBLE;
        for (int tab : new int[]{0, 3}) {
            tab(main, tab).performClick();
            RecyclerView list = list(main, tab == 0 ? Qiche1Frag.class : Qiche4Frag.class);
            // Feed items start at position 2 on tab 0, after the rows before them, and at 0 on tab
            // 3.
            int first = tab == 0 ? 2 : 0;
            assertTrue(idleUntil(() -> rows(list) > first));
            assertDropped(list, first, author);
            assertDropped(list, first, pictures);
        }
        tab(main, 1).performClick();
        RecyclerView friends = list(main, Qiche2Frag.class);
        assertTrue(idleUntil(() -> rows(friends) > 0));
        // The car-friends list is checked only for the discussion name label.
        assertDropped(friends, 0, row -> !text(row, R.id.tv_discuss_name).isEmpty());
    }

    /**
     * Binds one holder of list's adapter to an item whose row shows something (as shows tells),
     * then to one whose row, bound afresh, doesn't, and checks that it doesn't show it then either.
     * Items are looked for from position first on, pulling up for more as needed.
     */
    private static void assertDropped(RecyclerView list, int first, Predicate<View> shows) throws Exception {
        int with = find(list, first, shows);
        int without = find(list, first, shows.negate());
        // One holder is bound to an item that shows the thing, then to one that does not; the
        // rebound row must not show it either.
        assertFalse("row " + with + ", then " + without, shows.test(rebind(list, with, without)));
    }

    private static int find(RecyclerView list, int first, Predicate<View> test) throws Exception {
        // This loop has no bound: it ends only on a match, or when a pull-up fails to add rows and
        // the assertion fails.
        for (int p = first; ; p++) {
            // The copy is needed because the lambda below can only use an effectively final local.
            int position = p;
            // Reaching the row count loads more; with 10 rows, p = 10 pulls up and waits for more
            // than 10.
            if (position == rows(list)) {
                pullUp(list);
                assertTrue(idleUntil(() -> rows(list) > position));
            }
            if (test.test(bound(list, position).itemView)) {
                return position;
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The shown page's list once loaded, after checking that each row on screen has a title of
     * category, as the stand-in server's feeds.tsv makes them.
     */
    private static RecyclerView assertCategory(ViewPager pager, String category) throws Exception {
        // The fragment for the current page, as the pager's adapter returns it, holds the list.
        Fragment child = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = child.getView().findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> list.getChildCount() > 0));
        // The path is relative to the working directory. Each line is tab-separated: column 0 is
        // the category, column 3 the title template with %s placeholders.
        List<String> templates = Files.readAllLines(Paths.get("stubs/server/data/feeds.tsv"));
        for (int i = 0; i < list.getChildCount(); i++) {
            String title = ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
            boolean found = false;
            for (String line : templates) {
                String[] c = line.split("\t");
                // Pattern.quote wraps the template in \Q...\E, and each %s becomes \E.+\Q, a
                // wildcard of at least one character. "Car %s news" matches "Car X news". The |=
                // keeps found true once any line matches.
                found |= c[0].equals(category) && title.matches(Pattern.quote(c[3]).replace("%s", "\\E.+\\Q"));
            }
            assertTrue(category + ": " + title, found);
        }
        return list;
    }

    private static View tab(Main4Activity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(position);
    }

    private static <T extends Fragment> T fragment(Main4Activity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Returns the first fragment of that type, or null if the manager holds none.
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView list(Main4Activity main, Class<? extends Fragment> type) throws Exception {
        // The fragment and its view are both awaited, since the view exists only once the fragment
        // has created it.
        assertTrue(idleUntil(() -> fragment(main, type) != null && fragment(main, type).getView() != null));
        return fragment(main, type).getView().findViewById(R.id.rv_content);
    }
}
