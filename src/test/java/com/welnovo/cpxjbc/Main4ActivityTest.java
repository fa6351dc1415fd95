/*
 * Checks Main4Activity's tab bar, the home-list shortcuts that switch tabs, and the search box.
 * shown reads the fragment manager of the main field, which each test must set first. It returns
 * the class of the single visible fragment in the content frame, or null if none is visible.
 */
package com.welnovo.cpxjbc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welnovo.cpxjbc.fragment.Fragment7;
import com.welnovo.cpxjbc.fragment.Qiche1Frag;
import com.welnovo.cpxjbc.fragment.Qiche2Frag;
import com.welnovo.cpxjbc.fragment.Qiche3Frag;
import com.welnovo.cpxjbc.fragment.Qiche4Frag;
import com.welnovo.cpxjbc.view.Main4Activity;
import com.welnovo.cpxjbc.view.SousuoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: the tabs, the home shortcuts that switch tabs and the search box of Main4Activity.
 */
public class Main4ActivityTest extends AppTestCase {

    private Main4Activity main;

    private Class<?> shown() throws InterruptedException {
        // The always-true predicate is used only to let pending work run, such as the fragment
        // change a tab click causes, before the manager is read.
        idleUntil(() -> true);
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                // A second visible fragment in the content frame fails the test, so a tab switch
                // must hide the previous tab.
                assertNull("one tab at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsAndShortcutsSwitchScreens() throws Exception {
        main = start(Main4Activity.class);
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        Class<?>[] screens = {Qiche1Frag.class, Qiche2Frag.class, Qiche3Frag.class, Qiche4Frag.class, Fragment7.class};
        assertEquals(screens.length, tabs.getChildCount());
        // The clicks go from the last tab to the first, so each click is a real switch. The loop
        // ends on the first tab, whose home list is read next.
        for (int i = screens.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(screens[i], shown());
        }
        RecyclerView home = main.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(home) > 2));
        // Position 1 of the home list holds both shortcuts: this one switches to the second tab,
        // tv_gengduo to the third.
        home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_cheyouquan).performClick();
        assertEquals(Qiche2Frag.class, shown());
        // Going back to the first tab shows the home list again before its second shortcut is
        // clicked.
        tabs.getChildAt(0).performClick();
        home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_gengduo).performClick();
        assertEquals(Qiche3Frag.class, shown());
    }

    @Test
    public void searchBoxOpensResultsForTrimmedText() throws Exception {
        main = start(Main4Activity.class);
        EditText box = main.findViewById(R.id.et_search);
        box.setText("   ");
        main.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索内容不能为空", toast());
        assertNull(nextStarted());
        // The keyword is trimmed before it is passed to the search screen.
        box.setText("  迈腾 ");
        main.findViewById(R.id.tv_search).performClick();
        Intent search = nextStarted();
        assertEquals(SousuoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("迈腾", search.getStringExtra("title"));
    }
}
