/*
 * Routes the app to its first real screen. onCreate asks MainApplication for an index derived from
 * the app configuration, starts the matching activity and then finishes itself right away, so it
 * does not stay on the back stack. The back key is consumed while it is open.
 */
package com.welnovo.cpxjbc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.welnovo.cpxjbc.MainApplication;
import com.welnovo.cpxjbc.view.Main4Activity;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReactNativeControllerIfInNeed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows the back key instead of passing it to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, event);
    }

    private void showReactNativeControllerIfInNeed() {
        MainApplication application = (MainApplication) getApplication();
        int activityIndexer = MainApplication.getActivityIndexer(MainApplication
                .getAppConfiguration());
        // Index 1 opens ActivityMainRN, 2 and 4 both open ActivityMainWeb, and 3 opens
        // ActivityNativeRN. Any other value falls back to Main4Activity.
        if (activityIndexer == 1) {
            startActivity(new Intent(this, ActivityMainRN.class));
        } else if (activityIndexer == 2) {
            startActivity(new Intent(this, ActivityMainWeb.class));
        } else if (activityIndexer == 3) {
            startActivity(new Intent(this, ActivityNativeRN.class));
        }else if (activityIndexer == 4) {
            startActivity(new Intent(this, ActivityMainWeb.class));
        }else {
            startActivity(new Intent(this, Main4Activity.class));
        }
    }

}
