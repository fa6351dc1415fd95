/*
 * Launches the app's launcher entry through Host and checks that it is ActivitySplash, that it
 * finishes, that it forwards to Main4Activity and that it consumes Back. It then sets
 * "activityIndexer" in the app configuration to each index and checks which activity the splash
 * starts.
 */
package com.welnovo.cpxjbc;

import android.app.Activity;
import android.view.KeyEvent;

import com.welnovo.cpxjbc.activities.ActivityMainRN;
import com.welnovo.cpxjbc.activities.ActivityMainWeb;
import com.welnovo.cpxjbc.activities.ActivityNativeRN;
import com.welnovo.cpxjbc.activities.ActivitySplash;
import com.welnovo.cpxjbc.start.Host;
import com.welnovo.cpxjbc.view.Main4Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the launcher splash opens the screen the configuration names and swallows Back.
 */
public class StartTest extends AppTestCase {

    @Test
    public void splashOpensConfiguredScreenAndSwallowsBack() throws Exception {
        Activity splash = Host.launchApp();
        assertTrue(splash instanceof ActivitySplash);
        assertTrue(splash.isFinishing());
        assertTrue(Host.followStarted() instanceof Main4Activity);

        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The splash consumes the Back down itself rather than passing it on.
        assertTrue(splash.dispatchKeyEvent(down));
        splash.dispatchKeyEvent(up);
        // A tracked Back up is what makes Activity call onBackPressed.
        assertFalse(up.isTracking());

        // Entry i is the screen expected for activityIndexer i. Entry 0 is the default already
        // checked above, and 4 opens ActivityMainWeb just as 2 does.
        Class<?>[] screens = {Main4Activity.class, ActivityMainRN.class, ActivityMainWeb.class,
                ActivityNativeRN.class, ActivityMainWeb.class};
        for (int indexer = 1; indexer < screens.length; indexer++) {
            MainApplication.getAppConfiguration().configurationMap.put("activityIndexer", (double) indexer);
            start(ActivitySplash.class);
            assertEquals(screens[indexer].getName(), nextStarted().getComponent().getClassName());
        }
    }
}
