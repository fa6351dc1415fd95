package com.welnovo.cpxjbc.weight.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's zooming scroll view under the app's own name, used by the profile page.
 */
public class PullToZoomScrollViewEx extends com.ecloud.pulltozoomview.PullToZoomScrollViewEx {

    public PullToZoomScrollViewEx(Context context) {
        super(context);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
