/*
 * Shows the activity_native layout and does nothing else; it keeps no state and reads nothing from
 * the intent that launched it.
 */
package com.welnovo.cpxjbc.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.welnovo.cpxjbc.R;

/**
 * 一个原始界面
 */

public class ActivityNative extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);
    }

}
