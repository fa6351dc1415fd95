/*
 * Gives the view at adapter position 0 an 8 dp top offset via DeviceUtils.dip2px. Every other item
 * keeps the zero offsets RecyclerView passes in, and a view with no position (-1) gets none.
 */
package com.welnovo.cpxjbc.weight.materialviewpager.header;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnovo.cpxjbc.util.DeviceUtils;

/**
 * Leaves a small gap above the first item of the list.
 */
public class MaterialViewPagerHeaderDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DeviceUtils.dip2px(parent.getContext(), 8);
        }
    }
}
