/*
 * Builds a fixed set of 40 tappable entries whose data lives entirely in each LinearLayout's tag,
 * a String of parts split on '~'. Part 0 is a title, part 1 an image location loaded over https
 * into the paired ImageView, and part 2 a url. initView looks up the 40 ImageViews and the 40
 * LinearLayouts, puts each set into a list in matching order and loads every image. initListener
 * registers the fragment as the click listener on all 40 layouts. onClick reads the tapped
 * layout's tag and opens QuanzhongxinActivity with its title and url. getData does nothing, so
 * nothing here depends on a server list.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;

import java.util.ArrayList;

/**
 * Acts as the single View.OnClickListener for all 40 layouts, so onClick tells them apart by their
 * tag, not by their id.
 */
public class NewFra2 extends BaseFragment implements View.OnClickListener{


    /**
     * ll_1 to ll_40 are the clickable entries. Each one's tag supplies the title, image and url
     * for that entry, and ll_n is paired with iv_n by list position.
     */
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private LinearLayout ll_5;
    private LinearLayout ll_6;
    private LinearLayout ll_7;
    private LinearLayout ll_8;
    private LinearLayout ll_9;
    private LinearLayout ll_10;
    private LinearLayout ll_11;
    private LinearLayout ll_12;
    private LinearLayout ll_13;
    private LinearLayout ll_14;
    private LinearLayout ll_15;
    private LinearLayout ll_16;
    private LinearLayout ll_17;
    private LinearLayout ll_18;
    private LinearLayout ll_19;
    private LinearLayout ll_20;
    private LinearLayout ll_21;
    private LinearLayout ll_22;
    private LinearLayout ll_23;
    private LinearLayout ll_24;
    private LinearLayout ll_25;
    private LinearLayout ll_26;
    private LinearLayout ll_27;
    private LinearLayout ll_28;
    private LinearLayout ll_29;
    private LinearLayout ll_30;
    private LinearLayout ll_31;
    private LinearLayout ll_32;
    private LinearLayout ll_33;
    private LinearLayout ll_34;
    private LinearLayout ll_35;
    private LinearLayout ll_36;
    private LinearLayout ll_37;
    private LinearLayout ll_38;
    private LinearLayout ll_39;
    private LinearLayout ll_40;
    /**
     * Filled in the same order as linearLayouts, so index i in both lists refers to the same
     * entry.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * iv_1 to iv_40 each show the image named in the tag of the layout with the same number.
     */
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    private ImageView iv_5;
    private ImageView iv_6;
    private ImageView iv_7;
    private ImageView iv_8;
    private ImageView iv_9;
    private ImageView iv_10;
    private ImageView iv_11;
    private ImageView iv_12;
    private ImageView iv_13;
    private ImageView iv_14;
    private ImageView iv_15;
    private ImageView iv_16;
    private ImageView iv_17;
    private ImageView iv_18;
    private ImageView iv_19;
    private ImageView iv_20;
    private ImageView iv_21;
    private ImageView iv_22;
    private ImageView iv_23;
    private ImageView iv_24;
    private ImageView iv_25;
    private ImageView iv_26;
    private ImageView iv_27;
    private ImageView iv_28;
    private ImageView iv_29;
    private ImageView iv_30;
    private ImageView iv_31;
    private ImageView iv_32;
    private ImageView iv_33;
    private ImageView iv_34;
    private ImageView iv_35;
    private ImageView iv_36;
    private ImageView iv_37;
    private ImageView iv_38;
    private ImageView iv_39;
    private ImageView iv_40;
    /**
     * Holds ll_1 to ll_40 in order; it is used only by the image-loading loop in initView.
     */
    private ArrayList<LinearLayout> linearLayouts;

    @Override
    protected int initLayout() {
        return R.layout.fragment_newfra2;
    }

    @Override
    protected void initView(View v) {
        // Both lists are recreated each time initView runs, so a rebuilt view does not keep
        // references to the views of an earlier one.
        imageViews = new ArrayList<>();
        linearLayouts = new ArrayList<>();
        iv_1 = v.findViewById(R.id.iv_1);
        iv_2 = v.findViewById(R.id.iv_2);
        iv_3 = v.findViewById(R.id.iv_3);
        iv_4 = v.findViewById(R.id.iv_4);
        iv_5 = v.findViewById(R.id.iv_5);
        iv_6 = v.findViewById(R.id.iv_6);
        iv_7 = v.findViewById(R.id.iv_7);
        iv_8 = v.findViewById(R.id.iv_8);
        iv_9 = v.findViewById(R.id.iv_9);
        iv_10 = v.findViewById(R.id.iv_10);
        iv_11 = v.findViewById(R.id.iv_11);
        iv_12 = v.findViewById(R.id.iv_12);
        iv_13 = v.findViewById(R.id.iv_13);
        iv_14 = v.findViewById(R.id.iv_14);
        iv_15 = v.findViewById(R.id.iv_15);
        iv_16 = v.findViewById(R.id.iv_16);
        iv_17 = v.findViewById(R.id.iv_17);
        iv_18 = v.findViewById(R.id.iv_18);
        iv_19 = v.findViewById(R.id.iv_19);
        iv_20 = v.findViewById(R.id.iv_20);
        iv_21 = v.findViewById(R.id.iv_21);
        iv_22 = v.findViewById(R.id.iv_22);
        iv_23 = v.findViewById(R.id.iv_23);
        iv_24 = v.findViewById(R.id.iv_24);
        iv_25 = v.findViewById(R.id.iv_25);
        iv_26 = v.findViewById(R.id.iv_26);
        iv_27 = v.findViewById(R.id.iv_27);
        iv_28 = v.findViewById(R.id.iv_28);
        iv_29 = v.findViewById(R.id.iv_29);
        iv_30 = v.findViewById(R.id.iv_30);
        iv_31 = v.findViewById(R.id.iv_31);
        iv_32 = v.findViewById(R.id.iv_32);
        iv_33 = v.findViewById(R.id.iv_33);
        iv_34 = v.findViewById(R.id.iv_34);
        iv_35 = v.findViewById(R.id.iv_35);
        iv_36 = v.findViewById(R.id.iv_36);
        iv_37 = v.findViewById(R.id.iv_37);
        iv_38 = v.findViewById(R.id.iv_38);
        iv_39 = v.findViewById(R.id.iv_39);
        iv_40 = v.findViewById(R.id.iv_40);
        ll_1 = v.findViewById(R.id.ll_1);
        ll_2 = v.findViewById(R.id.ll_2);
        ll_3 = v.findViewById(R.id.ll_3);
        ll_4 = v.findViewById(R.id.ll_4);
        ll_5 = v.findViewById(R.id.ll_5);
        ll_6 = v.findViewById(R.id.ll_6);
        ll_7 = v.findViewById(R.id.ll_7);
        ll_8 = v.findViewById(R.id.ll_8);
        ll_9 = v.findViewById(R.id.ll_9);
        ll_10 = v.findViewById(R.id.ll_10);
        ll_11 = v.findViewById(R.id.ll_11);
        ll_12 = v.findViewById(R.id.ll_12);
        ll_13 = v.findViewById(R.id.ll_13);
        ll_14 = v.findViewById(R.id.ll_14);
        ll_15 = v.findViewById(R.id.ll_15);
        ll_16 = v.findViewById(R.id.ll_16);
        ll_17 = v.findViewById(R.id.ll_17);
        ll_18 = v.findViewById(R.id.ll_18);
        ll_19 = v.findViewById(R.id.ll_19);
        ll_20 = v.findViewById(R.id.ll_20);
        ll_21 = v.findViewById(R.id.ll_21);
        ll_22 = v.findViewById(R.id.ll_22);
        ll_23 = v.findViewById(R.id.ll_23);
        ll_24 = v.findViewById(R.id.ll_24);
        ll_25 = v.findViewById(R.id.ll_25);
        ll_26 = v.findViewById(R.id.ll_26);
        ll_27 = v.findViewById(R.id.ll_27);
        ll_28 = v.findViewById(R.id.ll_28);
        ll_29 = v.findViewById(R.id.ll_29);
        ll_30 = v.findViewById(R.id.ll_30);
        ll_31 = v.findViewById(R.id.ll_31);
        ll_32 = v.findViewById(R.id.ll_32);
        ll_33 = v.findViewById(R.id.ll_33);
        ll_34 = v.findViewById(R.id.ll_34);
        ll_35 = v.findViewById(R.id.ll_35);
        ll_36 = v.findViewById(R.id.ll_36);
        ll_37 = v.findViewById(R.id.ll_37);
        ll_38 = v.findViewById(R.id.ll_38);
        ll_39 = v.findViewById(R.id.ll_39);
        ll_40 = v.findViewById(R.id.ll_40);



        // The add order must match the linearLayouts order below; swapping two adds would put one
        // entry's image in another entry's slot.
        imageViews.add(iv_1);
        imageViews.add(iv_2);
        imageViews.add(iv_3);
        imageViews.add(iv_4);
        imageViews.add(iv_5);
        imageViews.add(iv_6);
        imageViews.add(iv_7);
        imageViews.add(iv_8);
        imageViews.add(iv_9);
        imageViews.add(iv_10);
        imageViews.add(iv_11);
        imageViews.add(iv_12);
        imageViews.add(iv_13);
        imageViews.add(iv_14);
        imageViews.add(iv_15);
        imageViews.add(iv_16);
        imageViews.add(iv_17);
        imageViews.add(iv_18);
        imageViews.add(iv_19);
        imageViews.add(iv_20);
        imageViews.add(iv_21);
        imageViews.add(iv_22);
        imageViews.add(iv_23);
        imageViews.add(iv_24);
        imageViews.add(iv_25);
        imageViews.add(iv_26);
        imageViews.add(iv_27);
        imageViews.add(iv_28);
        imageViews.add(iv_29);
        imageViews.add(iv_30);
        imageViews.add(iv_31);
        imageViews.add(iv_32);
        imageViews.add(iv_33);
        imageViews.add(iv_34);
        imageViews.add(iv_35);
        imageViews.add(iv_36);
        imageViews.add(iv_37);
        imageViews.add(iv_38);
        imageViews.add(iv_39);
        imageViews.add(iv_40);

        linearLayouts.add(ll_1);
        linearLayouts.add(ll_2);
        linearLayouts.add(ll_3);
        linearLayouts.add(ll_4);
        linearLayouts.add(ll_5);
        linearLayouts.add(ll_6);
        linearLayouts.add(ll_7);
        linearLayouts.add(ll_8);
        linearLayouts.add(ll_9);
        linearLayouts.add(ll_10);
        linearLayouts.add(ll_11);
        linearLayouts.add(ll_12);
        linearLayouts.add(ll_13);
        linearLayouts.add(ll_14);
        linearLayouts.add(ll_15);
        linearLayouts.add(ll_16);
        linearLayouts.add(ll_17);
        linearLayouts.add(ll_18);
        linearLayouts.add(ll_19);
        linearLayouts.add(ll_20);
        linearLayouts.add(ll_21);
        linearLayouts.add(ll_22);
        linearLayouts.add(ll_23);
        linearLayouts.add(ll_24);
        linearLayouts.add(ll_25);
        linearLayouts.add(ll_26);
        linearLayouts.add(ll_27);
        linearLayouts.add(ll_28);
        linearLayouts.add(ll_29);
        linearLayouts.add(ll_30);
        linearLayouts.add(ll_31);
        linearLayouts.add(ll_32);
        linearLayouts.add(ll_33);
        linearLayouts.add(ll_34);
        linearLayouts.add(ll_35);
        linearLayouts.add(ll_36);
        linearLayouts.add(ll_37);
        linearLayouts.add(ll_38);
        linearLayouts.add(ll_39);
        linearLayouts.add(ll_40);
        // Runs 40 times, once per layout; imageViews.get(i) stays in range only because both lists
        // received exactly 40 items.
        for (int i = 0; i < linearLayouts.size(); i++) {

            // getTag returns Object, so the tag must be a String; a layout with no tag gives null,
            // and the split below would then throw a NullPointerException.
            String tag = (String) linearLayouts.get(i).getTag();
            String[] split = tag.split("~");
            // Logs the index and the image part of each tag at error level, once per entry.
            Log.e("Tag",i+"---"+split[1]);
            ImageView imageView = imageViews.get(i);
            ElseUtils.LoadImage(mContext,"https://"+split[1],imageView);
        }

    }

    /**
     * Nothing to fetch: all entry data comes from the layout tags read in initView.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {

        // Each of the 40 layouts routes its taps to onClick below; a layout left out here would
        // not respond to taps.
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);
        ll_7.setOnClickListener(this);
        ll_8.setOnClickListener(this);
        ll_9.setOnClickListener(this);
        ll_10.setOnClickListener(this);
        ll_11.setOnClickListener(this);
        ll_12.setOnClickListener(this);
        ll_13.setOnClickListener(this);
        ll_14.setOnClickListener(this);
        ll_15.setOnClickListener(this);
        ll_16.setOnClickListener(this);
        ll_17.setOnClickListener(this);
        ll_18.setOnClickListener(this);
        ll_19.setOnClickListener(this);
        ll_20.setOnClickListener(this);
        ll_21.setOnClickListener(this);
        ll_22.setOnClickListener(this);
        ll_23.setOnClickListener(this);
        ll_24.setOnClickListener(this);
        ll_25.setOnClickListener(this);
        ll_26.setOnClickListener(this);
        ll_27.setOnClickListener(this);
        ll_28.setOnClickListener(this);
        ll_29.setOnClickListener(this);
        ll_30.setOnClickListener(this);
        ll_31.setOnClickListener(this);
        ll_32.setOnClickListener(this);
        ll_33.setOnClickListener(this);
        ll_34.setOnClickListener(this);
        ll_35.setOnClickListener(this);
        ll_36.setOnClickListener(this);
        ll_37.setOnClickListener(this);
        ll_38.setOnClickListener(this);
        ll_39.setOnClickListener(this);
        ll_40.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cast holds because this listener is registered only on the LinearLayouts in
        // initListener.
        LinearLayout ll = (LinearLayout) view;
        String tag = (String) ll.getTag();
        // Same tag format as in initView, but part 2 must exist here, so a tag with only two parts
        // loads its image yet throws when tapped.
        String[] split = tag.split("~");

        Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
        // Parts 0 and 2 are passed on unchanged; part 1 is used only for the image.
        intent.putExtra("title",split[0]);
        intent.putExtra("url",split[2]);
        mContext.startActivity(intent);
    }
}
