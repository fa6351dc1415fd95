/*
 * Shows search results in a RecyclerView, one row per NbQlistBean in a list shared with the
 * caller. onCreateViewHolder inflates item_searchresult_layout into a MyHolder, and
 * onBindViewHolder passes the bean at that position to bindData. bindData fills the row's images
 * and texts and sets a click that opens QuanzhongxinActivity1 with the item's url. addBottom
 * appends a page and addtop replaces the whole list, each sending the matching change notice.
 */
package com.welnovo.cpxjbc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.SearchResultInfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QuanzhongxinActivity1;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Kept by reference from the constructor, so addBottom and addtop also change the caller's
     * list.
     */
    private final ArrayList<SearchResultInfo.NbQlistBean> nbQlistBeens;

    public SearchResultAdapter(ArrayList<SearchResultInfo.NbQlistBean> nbQlistBeens, Context mContext) {
        this.nbQlistBeens = nbQlistBeens;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.item_searchresult_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bindData(nbQlistBeens.get(position));
    }

    @Override
    public int getItemCount() {
        return nbQlistBeens.size();
    }

    /**
     * The parameter shadows the field; this.nbQlistBeens is the adapter's list. The insert start
     * is computed after adding: with 10 rows and 5 new ones the size becomes 15, so 15 - 5 = 10
     * and rows 10 to 14 are reported as inserted.
     */
    public void addBottom(List<SearchResultInfo.NbQlistBean> nbQlistBeens) {
        this.nbQlistBeens.addAll(nbQlistBeens);
        notifyItemRangeInserted(this.nbQlistBeens.size() - nbQlistBeens.size(), nbQlistBeens.size());
    }

    /**
     * Clears and refills, then asks for a full redraw because every position may now hold a
     * different item.
     */
    public void addtop(List<SearchResultInfo.NbQlistBean> nbQlistBeens) {
        this.nbQlistBeens.clear();
        this.nbQlistBeens.addAll(nbQlistBeens);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_yanjia;
        private TextView tv_youhuiquan;
        private TextView tv_shengyu;
        private TextView tv_quanhoujia;
        private LinearLayout ll_youhuiquan;
        private View itemView;

        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_yanjia = (TextView) itemView.findViewById(R.id.tv_yanjia);
            tv_youhuiquan = (TextView) itemView.findViewById(R.id.tv_youhuiquan);
            tv_shengyu = (TextView) itemView.findViewById(R.id.tv_shengyu);
            tv_quanhoujia = (TextView) itemView.findViewById(R.id.tv_quanhoujia);
            ll_youhuiquan = (LinearLayout) itemView.findViewById(R.id.ll_youhuiquan);
            this.itemView = itemView;
        }

        /**
         * Runs again each time a recycled holder is bound, so every view is set on every call and
         * nothing carries over from an earlier row.
         */
        public void bindData(SearchResultInfo.NbQlistBean nbQlistBean) {
            ElseUtils.LoadImage(mContext, nbQlistBean.getItempic(), iv);
            // The icon is only loaded when the field holds text; otherwise it is cleared.
            if(nbQlistBean.getIcon()!=null && !TextUtils.isEmpty(nbQlistBean.getIcon())){
                ElseUtils.LoadImage(mContext,nbQlistBean.getIcon(),iv_icon);
            }else {
                Glide.clear(iv_icon);
            }
            tv_title.setText(nbQlistBean.getTitle());
            tv_yanjia.setText(nbQlistBean.getItemfee());
            String qfee = nbQlistBean.getQfee();
            // qfee must parse as an integer; "0" hides the coupon row, while any other value, for
            // example "5", shows it with that text.
            ll_youhuiquan.setVisibility(Integer.parseInt(qfee) == 0 ? View.GONE:View.VISIBLE);
            tv_youhuiquan.setText("" + qfee);
            tv_shengyu.setText("剩余" + nbQlistBean.getItemyhj_yl() + "张");
            tv_quanhoujia.setText("" + nbQlistBean.getItemfee2());

            // Set anew on each bind so the captured bean is the one currently shown; the title
            // extra is left empty.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, QuanzhongxinActivity1.class);
                    intent.putExtra("title","");
                    intent.putExtra("url",nbQlistBean.getUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
