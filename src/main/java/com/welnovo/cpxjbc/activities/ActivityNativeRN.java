package com.welnovo.cpxjbc.activities;

import android.support.v4.app.Fragment;

import com.welnovo.cpxjbc.base.BaseTabActivity;
import com.welnovo.cpxjbc.fragment.NewFra1;
import com.welnovo.cpxjbc.fragment.NewFra2;
import com.welnovo.cpxjbc.fragment.NewFra3;

/**
 * Main screen of coupons: the coupon list, the shop tiles and the coupon search.
 */
public class ActivityNativeRN extends BaseTabActivity {

    @Override
    protected Fragment[] initFragments() {
        return new Fragment[]{new NewFra1(), new NewFra2(), new NewFra3()};
    }

    @Override
    protected String[] initTitles() {
        return new String[]{"领券", "商城", "搜索"};
    }
}
