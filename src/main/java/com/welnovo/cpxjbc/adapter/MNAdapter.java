/*
 * Shows image rows from MeinvInfo.DataBean entries. Each row is sized to its entry's own height
 * and filled with a title and a loaded image. The adapter keeps the caller's list and changes it
 * in place: addBottom appends and notifies only the new range, and addtop replaces everything. Row
 * clicks are forwarded, with position and image URL, to a listener that setItemClickListener can
 * install at any time.
 */
package com.welnovo.cpxjbc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.MeinvInfo;
import com.welnovo.cpxjbc.util.DeviceUtils;
import com.welnovo.cpxjbc.util.ElseUtils;

import java.util.ArrayList;
import java.util.List;

public class MNAdapter extends RecyclerView.Adapter<MNAdapter.ViewHolder> {

    private Context mContext;
    private final ArrayList<MeinvInfo.DataBean> dataBeens;
    /**
     * Optional. It is read only when a click happens, so clicks before it is set do nothing.
     */
    private OnViewItemClickListener mItemClickListener;

    public MNAdapter(ArrayList<MeinvInfo.DataBean> dataBeens, Context context) {
        this.mContext = context;
        this.dataBeens = dataBeens;
    }

    //底部刷新
    public void addBottom(List<MeinvInfo.DataBean> moreBeens) {
        // The notified range starts at the old size: 20 rows plus 4 gives 24 - 4 = 20, with count
        // 4.
        this.dataBeens.addAll(moreBeens);
        notifyItemRangeInserted(dataBeens.size() - moreBeens.size()
                , moreBeens.size()
        );
    }

    //顶部刷新
    public void addtop(List<MeinvInfo.DataBean> newBeens) {
        // A full replacement, so the whole data set is notified.
        this.dataBeens.clear();
        this.dataBeens.addAll(newBeens);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, since getItemViewType is not overridden and the type is the
        // same for all positions.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recomment_3, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MeinvInfo.DataBean dataBean = dataBeens.get(position);
        // Each bind writes a height taken from this entry, so a recycled row never keeps the
        // previous entry's height. The value passes through DeviceUtils.dip2px before it is
        // applied.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = DeviceUtils.dip2px(mContext, dataBean.getHeight());
        holder.itemView.setLayoutParams(params);
        holder.mNameTxt.setText("" + dataBean.getOri_title());
        ElseUtils.LoadImage(mContext, dataBean.getObj_url(), holder.mImage);
        // The listener captures this bind's position and image URL, and every rebind replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position, dataBean.getObj_url());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeens.size();
    }

    /**
     * Looks up the image and name views once, so each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameTxt;
        private ImageView mImage;

        public ViewHolder(View v) {
            super(v);
            mImage = (ImageView) v.findViewById(R.id.item_frag_recommend_image);
            mNameTxt = (TextView) v.findViewById(R.id.item_frag_recommend_name);

        }
    }

    // 设置条目点击监听
    public void setItemClickListener(OnViewItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnViewItemClickListener {
        void onItemClick(View view, int position, String uri);
    }

}
