/*
 * Small stand-in for youth banner 1.4's accordion page animation (com.youth.banner), which no
 * registry serves, written from the app's calls.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Folds the page horizontally towards its left edge as it leaves to the left, and towards its
 * right edge as it comes in from the right.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(p < 0 ? 0 : page.getWidth());
        page.setScaleX(p < 0 ? 1f + p : 1f - p);
    }
}
