package com.welnovo.cpxjbc.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner at the top of the deals page.
 */
public class Banner1 extends Banner {

    public Banner1(Context context) {
        super(context);
    }

    public Banner1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
