/*
 * Supplies four deal-page fragments and their tab titles to BaseTabActivity, which builds one tab
 * per fragment.
 */
package com.welnovo.cpxjbc.activities;

import android.support.v4.app.Fragment;

import com.welnovo.cpxjbc.base.BaseTabActivity;
import com.welnovo.cpxjbc.fragment.FRAg1;
import com.welnovo.cpxjbc.fragment.FRAg2;
import com.welnovo.cpxjbc.fragment.FRAg3;
import com.welnovo.cpxjbc.fragment.FRAg4;

/**
 * Main screen of web pages about deals, one tab each.
 */
public class ActivityMainWeb extends BaseTabActivity {

    @Override
    protected Fragment[] initFragments() {
        return new Fragment[]{new FRAg1(), new FRAg2(), new FRAg3(), new FRAg4()};
    }

    @Override
    protected String[] initTitles() {
        // BaseTabActivity reads these by fragment index, so keep one title per fragment, in the
        // same order.
        return new String[]{"羊毛", "线报", "福利", "活动"};
    }
}
