/*
 * Checks the short-video grid of XiaoshipinAcitivity, the picture list of SCTPActivity and its
 * page limit, and ShezhiBizhiActivity setting a picture as the wallpaper. A row click is read back
 * as the next started intent, which Host.launch then follows to the next screen. WallpaperShadow
 * replaces WallpaperManager.setBitmap in the wallpaper test and keeps the bitmap, so the test can
 * compare it with the one on screen.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.welnovo.cpxjbc.view.SCTPActivity;
import com.welnovo.cpxjbc.view.ShezhiBizhiActivity;
import com.welnovo.cpxjbc.view.XiaoshipinAcitivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The short-video grid and the racing pictures that become the wallpaper.
 */
public class ShortVideoPicturesTest extends AppTestCase {

    @Test
    public void shortVideosPageOpenRowsAndTopCardScrollsUp() throws Exception {
        XiaoshipinAcitivity videos = start(XiaoshipinAcitivity.class);
        RecyclerView list = videos.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(list) > 0));
        // After the pull the list is away from its top, so the top card scrolling back to it can
        // be observed.
        pullUpForOlderItems(list);
        videos.findViewById(R.id.cv_top).performClick();
        assertTrue(idleUntil(() -> !list.canScrollVertically(-1)));
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(QicheDetailWeb.class.getName(), detail.getComponent().getClassName());
        // A row click opens QicheDetailWeb with a url made of a fixed prefix followed by the
        // item's group id.
        assertTrue(detail.getStringExtra("url").startsWith("http://auto.365yg.com/motor/m/feed/detail?&group_id="));
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void racingPictureBecomesWallpaper() throws Exception {
        // A picture the server doesn't have leaves nothing to set: 应用 does nothing.
        Activity missing = start(ShezhiBizhiActivity.class, "url", "http://127.0.0.1:" + server.port + "/wallpaper/999.jpg");
        // A toast would show that a wallpaper was set, so its absence shows nothing happened.
        missing.findViewById(R.id.tv_yingyong).performClick();
        assertNull(toast());

        SCTPActivity pictures = start(SCTPActivity.class);
        RecyclerView list = pictures.findViewById(R.id.rv_content);
        // The first page holds 30 pictures. Row 0 opens ShezhiBizhiActivity with that picture's
        // url on the shared server, 31.jpg for this row.
        assertTrue(idleUntil(() -> rows(list) == 30));
        list.getChildAt(0).performClick();
        Intent open = nextStarted();
        assertEquals(ShezhiBizhiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port + "/wallpaper/31.jpg", open.getStringExtra("url"));

        Activity wallpaper = Host.launch(open);
        ImageView photo = wallpaper.findViewById(R.id.iv_photo);
        // Picasso fetches the picture from the stand-in: 240 px wide, 240 high (夜景街拍 in pictures.tsv).
        assertTrue(idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        wallpaper.findViewById(R.id.tv_yingyong).performClick();
        // The very bitmap on screen, not a copy, reaches setBitmap; its 240 by 240 size matches
        // the picture served.
        assertSame(shown, WallpaperShadow.bitmap);
        assertEquals(240, shown.getWidth());
        assertEquals(240, shown.getHeight());
        assertEquals("设置壁纸成功", toast());
    }

    /**
     * Twelve pages of 30 make 360 rows. The thirteenth pull only toasts that there is no more data
     * and adds nothing.
     */
    @Test
    public void racingPicturesStopAfterTwelvePages() throws Exception {
        SCTPActivity pictures = start(SCTPActivity.class);
        RecyclerView list = pictures.findViewById(R.id.rv_content);
        assertTrue(idleUntil(() -> rows(list) == 30));
        // Page 1 arrived with the screen, so pages 2 to 12 are pulled here, each adding exactly 30
        // rows.
        for (int page = 2; page <= 12; page++) {
            int before = rows(list);
            pullUp(list);
            assertTrue(idleUntil(() -> rows(list) == before + 30));
        }
        pullUp(list);
        assertTrue(idleUntil(() -> "没有更多数据！".equals(toast())));
        assertEquals(360, rows(list));
    }

    /**
     * Keeps the bitmap set as wallpaper: Robolectric 4.18's own WallpaperManager shadow can't be
     * loaded on SDK 35 (it refers to android.app.wallpaper.WallpaperDescription of SDK 36).
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so the test can read it after the activity's call; it keeps its value from one
         * test to the next.
         */
        static Bitmap bitmap;

        /**
         * Replaces the four-argument setBitmap; a nonzero return is WallpaperManager's sign of
         * success, and 0 would mean failure.
         */
        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            return 1;
        }
    }
}
