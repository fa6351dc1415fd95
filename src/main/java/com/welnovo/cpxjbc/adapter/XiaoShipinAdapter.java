/*
 * Lists short-video feed items in a RecyclerView, one row per DataBean in a list shared with the
 * caller. Each row is inflated from fragment_xiaoshipin and filled by bindata from the bean's
 * InfoBean: author avatar and name, first cover image, optional label, title and comment count. A
 * click opens QicheDetailWeb on a detail page keyed by the item's unique_id. addBottom appends a
 * page and addtop replaces the list, each with the matching change notice.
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
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.XiaoshipinInfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QicheDetailWeb;

import java.util.ArrayList;
import java.util.List;

public class XiaoShipinAdapter extends RecyclerView.Adapter<XiaoShipinAdapter.MyHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Held by reference, so appends and replacements also change the list the caller passed in.
     */
    private final ArrayList<XiaoshipinInfo.DataBean> dataBeens;

    public XiaoShipinAdapter(ArrayList<XiaoshipinInfo.DataBean> dataBeens, Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.dataBeens = dataBeens;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.fragment_xiaoshipin, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bindata(dataBeens.get(position));
    }

    @Override
    public int getItemCount() {
        return dataBeens.size();
    }

    public void addBottom(List<XiaoshipinInfo.DataBean> dataBeens) {
        this.dataBeens.addAll(dataBeens);
        // With 20 rows and 10 added, the size becomes 30, so 30 - 10 = 20 and rows 20 to 29 are
        // reported as inserted.
        notifyItemRangeInserted(this.dataBeens.size() - dataBeens.size(), dataBeens.size());
    }

    /**
     * Clear, refill and full redraw, for when the whole feed is replaced.
     */
    public void addtop(List<XiaoshipinInfo.DataBean> dataBeens) {
        this.dataBeens.clear();
        this.dataBeens.addAll(dataBeens);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private ImageView iv_media;
        private ImageView iv;
        private TextView tv_media_name;
        private TextView tv_media_verified;
        private TextView tv_auto_label_name;
        private TextView tv_title;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_media = (ImageView) itemView.findViewById(R.id.iv_media);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_media_name = (TextView) itemView.findViewById(R.id.tv_media_name);
            tv_media_verified = (TextView) itemView.findViewById(R.id.tv_media_verified);
            tv_auto_label_name = (TextView) itemView.findViewById(R.id.tv_auto_label_name);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        /**
         * Expects getInfo and getUser_info to be non-null and the image list to hold at least one
         * entry, since element 0 is loaded as the cover.
         */
        public void bindata(XiaoshipinInfo.DataBean dataBean) {
            XiaoshipinInfo.DataBean.InfoBean info = dataBean.getInfo();
            ElseUtils.LoadImage(mContext, info.getUser_info().getAvatar_url(), iv_media);
            ElseUtils.LoadImage(mContext, info.getImage_list().get(0).getUrl(), iv);
            // Hidden when there is no label config or its name is empty; otherwise set VISIBLE
            // again, so a recycled row that hid the label shows it for the next item.
            if (info.getAuto_label_config() == null || TextUtils.isEmpty(info.getAuto_label_config().getName())) {
                tv_auto_label_name.setVisibility(View.GONE);
            } else {
                tv_auto_label_name.setVisibility(View.VISIBLE);
                tv_auto_label_name.setText("" + info.getAuto_label_config().getName());
            }
            tv_title.setText("" + info.getTitle());
            tv_media_name.setText("" + info.getUser_info().getName());
            tv_media_verified.setText(info.getComment_count() + "评论");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the item's unique_id as the group_id query value of a fixed
                    // detail-page address; the title extra carries the item's title as text.
                    String url = "http://auto.365yg.com/motor/m/feed/detail?&group_id=" + dataBean.getUnique_id();
                    Intent intent = new Intent(mContext, QicheDetailWeb.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "" + info.getTitle());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
