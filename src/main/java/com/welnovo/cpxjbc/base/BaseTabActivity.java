/*
 * Builds a bottom tab bar from the fragments and titles a subclass returns, and switches content
 * by hiding and showing fragments. initView asks for both arrays once, inflates one TextView tab
 * per fragment into ll_tabs and selects tab 0. swichCheck keeps current in step with the shown
 * fragment and the selected tab.
 */
package com.welnovo.cpxjbc.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;

/**
 * Main screen with a tab bar at the bottom. Each tab shows one fragment; the others are hidden, so
 * they keep their state and get onHiddenChanged.
 */
public abstract class BaseTabActivity extends Base2Activity {

    private Fragment[] fragments;
    private LinearLayout ll_tabs;
    /**
     * Stays -1 until the first switch, so the first call hides nothing.
     */
    private int current = -1;

    protected abstract Fragment[] initFragments();

    protected abstract String[] initTitles();

    @Override
    public int initLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        fragments = initFragments();
        String[] titles = initTitles();
        ll_tabs = findViewById(R.id.ll_tabs);
        // Reads titles[i] for each fragment, so titles needs at least fragments.length entries.
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_tab, ll_tabs, false);
            tab.setText(titles[i]);
            // Final copy, so each listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swichCheck(position);
                }
            });
            ll_tabs.addView(tab);
        }
        swichCheck(0);
    }

    /**
     * Shows the tab at position and hides the one shown before.
     */
    public void swichCheck(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A fragment is added to fl_content the first time it is selected and only shown after
        // that.
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.fl_content, fragments[position]);
        }
        transaction.commit();
        // Selects the view of the chosen tab and deselects every other tab.
        for (int i = 0; i < ll_tabs.getChildCount(); i++) {
            ll_tabs.getChildAt(i).setSelected(i == position);
        }
        current = position;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected boolean isStatus() {
        return false;
    }

    @Override
    protected boolean isNavigation() {
        return false;
    }
}
