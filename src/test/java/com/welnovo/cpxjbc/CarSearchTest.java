/*
 * Drives the car search screen with a keyword. It checks the title, then grows the list by ten
 * rows per pull-up to 36, expects the no-more-data toast on the next pull, and follows the last
 * row to the detail screen. A second test checks that a keyword with no match leaves the list
 * empty.
 */
package com.welnovo.cpxjbc;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.welnovo.cpxjbc.view.SousuoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Car search (SousuoActivity): the results for a keyword, page by page.
 */
public class CarSearchTest extends AppTestCase {

    @Test
    public void keywordResultsPageUntilNoMore() throws Exception {
        SousuoActivity search = start(SousuoActivity.class, "title", "迈腾");
        RecyclerView list = search.findViewById(R.id.rv_content);
        assertEquals("“迈腾”搜结果", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        // The server holds 36 items about 迈腾, ten a page.
        assertTrue(idleUntil(() -> rows(list) == 10));
        // Only rows laid out as children of the list are checked here, not every adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().contains("迈腾"));
        }
        pullUp(list);
        assertTrue(idleUntil(() -> rows(list) == 20));
        pullUp(list);
        assertTrue(idleUntil(() -> rows(list) == 30));
        pullUp(list);
        // 36 is three full pages of ten plus a last page of six, so this fourth pull-up ends the
        // results.
        assertTrue(idleUntil(() -> rows(list) == 36));
        pullUp(list);
        // A pull-up past the last page adds no rows; it only shows the toast, as the count check
        // below confirms.
        assertTrue(idleUntil(() -> "没有更多数据".equals(toast())));
        assertEquals(36, rows(list));

        View row = list.getChildAt(list.getChildCount() - 1);
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(QicheDetailWeb.class.getName(), detail.getComponent().getClassName());
        // Only the fixed prefix is compared; the item's group id follows it.
        assertTrue(detail.getStringExtra("url").startsWith("http://m.dcdapp.com/motor/m/feed/detail?&group_id="));
        assertEquals(((TextView) row.findViewById(R.id.tv_title)).getText().toString(), detail.getStringExtra("title"));
    }

    @Test
    public void unknownKeywordShowsNoMoreData() throws Exception {
        SousuoActivity search = start(SousuoActivity.class, "title", "拖拉机");
        assertTrue(idleUntil(() -> "没有更多数据".equals(toast())));
        assertEquals(0, rows(search.findViewById(R.id.rv_content)));
    }
}
