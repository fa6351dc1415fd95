/*
 * Feeds a RecyclerView with a flat list of product rows, one per QuanInfo.ContentBean in
 * contentBeens, with no header rows. getItemViewType returns 2 for every position, so
 * onCreateViewHolder inflates the product layout into a Holder3. onBindViewHolder then binds
 * contentBeens at the same index as the position. addBottom appends a page and announces only the
 * new rows, while addtop swaps the whole list and redraws. Clicking a product row opens
 * QuanzhongxinActivity for that item's url.
 */
package com.welnovo.cpxjbc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.QuanInfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity;
import com.welnovo.cpxjbc.view.QuanListActivity;

import java.util.ArrayList;
import java.util.List;

public class QuanListAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, kept by reference and changed in place by addBottom and addtop.
     * getItemCount reads its size directly, so rows and list entries correspond one to one.
     */
    private final ArrayList<QuanInfo.ContentBean> contentBeens;
    private final Context mContext;
    private final LayoutInflater mInflater;

    public QuanListAdapter(ArrayList<QuanInfo.ContentBean> contentBeens, Context mContext) {
        this.contentBeens = contentBeens;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View inflate = mInflater.inflate(R.layout.item_quan_1, parent, false);
            Holder1 holder1 = new Holder1(inflate);
            return holder1;
        } else if (viewType == 1) {
            return new Holder2(mInflater.inflate(R.layout.item_quan_2, parent, false));
        } else {
            return new Holder3(mInflater.inflate(R.layout.item_quan_3, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            Holder1 holder1 = (Holder1) holder;
            holder1.bindData();
        } else if (getItemViewType(position) == 1) {
            Holder2 holder2 = (Holder2) holder;
            holder2.bindData();
        } else {
            Holder3 holder3 = (Holder3) holder;
            holder3.bindData(contentBeens.get(position ));
        }
    }

    @Override
    public int getItemCount() {
        // One row per item and nothing more, so an empty list gives 0 rows and a list of 10 gives
        // 10.
        return contentBeens.size();
    }

    /**
     * The inserted range starts at the old size. With 10 items and 5 added, size becomes 15 and
     * rows 15 - 5 = 10 through 14 are announced. No header offset is added, which matches
     * getItemCount and onBindViewHolder in this adapter. Adding an empty list notifies a
     * zero-length range.
     */
    public void addBottom(List<QuanInfo.ContentBean> moreBeens) {
        contentBeens.addAll(moreBeens);
        notifyItemRangeInserted(contentBeens.size() - moreBeens.size(), moreBeens.size());
    }

    /**
     * Replaces all content, then redraws every row. If newBeens is this same list, clear
     * empties it first and nothing is added back.
     */
    public void addtop(List<QuanInfo.ContentBean> newBeens) {
        contentBeens.clear();
        contentBeens.addAll(newBeens);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    class Holder1 extends RecyclerView.ViewHolder {

        public Holder1(View itemView) {
            super(itemView);

        }

        public void bindData() {
        }
    }

    /**
     * Ten-tile grid wired like the one in QuanAdapter, with the holder as the shared click
     * listener that matches tiles by view id.
     */
    class Holder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        /**
         * Reused across clicks; each case overwrites it with a fresh Intent before starting the
         * activity.
         */
        private Intent intent;

        public Holder2(View inflate) {
            super(inflate);
            ll_1 = (LinearLayout) inflate.findViewById(R.id.ll_1);
            ll_2 = (LinearLayout) inflate.findViewById(R.id.ll_2);
            ll_3 = (LinearLayout) inflate.findViewById(R.id.ll_3);
            ll_4 = (LinearLayout) inflate.findViewById(R.id.ll_4);
            ll_5 = (LinearLayout) inflate.findViewById(R.id.ll_5);
            ll_6 = (LinearLayout) inflate.findViewById(R.id.ll_6);
            ll_7 = (LinearLayout) inflate.findViewById(R.id.ll_7);
            ll_8 = (LinearLayout) inflate.findViewById(R.id.ll_8);
            ll_9 = (LinearLayout) inflate.findViewById(R.id.ll_9);
            ll_10 = (LinearLayout) inflate.findViewById(R.id.ll_10);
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
        }

        public void bindData() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_1:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=12&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_2:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=13&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_3:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=14&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_4:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=15&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_5:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=16&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_6:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=17&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_7:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=18&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_8:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=19&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_9:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=20&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_10:
                    intent = new Intent(mContext, QuanListActivity.class);
                    intent.putExtra("url", "http://coupons.example/app/index.php?i=5&c=entry&op=list&cate_id=21&shopid=0&do=list_all_ajax&m=bsht_tbk");
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Product row: one image and four text fields, each filled from a getter of a single
     * ContentBean.
     */
    class Holder3 extends RecyclerView.ViewHolder {


        private ImageView iv;
        private TextView tv_title;
        private TextView tv_yanjia;
        private TextView tv_youhuiquan;
        private TextView tv_quanhoujia;
        /**
         * The same root view that was passed to super, kept here to attach the row click listener.
         */
        private View itemView;

        public Holder3(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_yanjia = (TextView) itemView.findViewById(R.id.tv_yanjia);
            tv_youhuiquan = (TextView) itemView.findViewById(R.id.tv_youhuiquan);
            tv_quanhoujia = (TextView) itemView.findViewById(R.id.tv_quanhoujia);
            this.itemView = itemView;
        }

        /**
         * Runs on every bind, including when a recycled holder shows another item. The new
         * listener replaces the previous one, so a click always opens the url of the bean bound
         * last. The final parameter lets the anonymous listener capture that bean.
         */
        public void bindData(final QuanInfo.ContentBean contentBean) {
            ElseUtils.LoadImage(mContext, contentBean.getPic(), iv);
            tv_title.setText(contentBean.getTitle());
            tv_yanjia.setText(contentBean.getItemfee());
            tv_youhuiquan.setText(contentBean.getQfee());
            tv_quanhoujia.setText(contentBean.getJiage());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens QuanzhongxinActivity with this bean's url as the "url" extra,
                    // alongside a "title" extra.
                    Intent intent = new Intent(mContext, QuanzhongxinActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", contentBean.getUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
