/*
 * Small stand-in for youth banner 1.4's Transformer (com.youth.banner), which no registry serves,
 * written from the app's calls: only the page animation the app uses.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.AccordionTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Accordion = AccordionTransformer.class;
}
