/*
 * Lists evaluation posts, one row per element of dataBeens, all using a single layout. Each row
 * shows the author's avatar, name and verification text, the first post image, an optional discuss
 * label and the title. Tapping the row opens QicheDetailWeb for the post's unique id. Tapping a
 * non-empty label opens it for the label's concern id. addtop replaces the list given to the
 * constructor and addBottom appends to it.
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
import com.welnovo.cpxjbc.bean.QicheTest;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QicheDetailWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评车型页面数据的adapter
 */

public class QicheTestAdapter extends RecyclerView.Adapter<QicheTestAdapter.MyHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * The caller's list, used directly. Positions map one to one onto it.
     */
    private final ArrayList<QicheTest.DataBean> dataBeens;

    public QicheTestAdapter(ArrayList<QicheTest.DataBean> dataBeens, Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataBeens = dataBeens;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(mInflater.inflate(R.layout.fragment_qiche2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.bindata(dataBeens.get(position));
    }

    @Override
    public int getItemCount() {
        return dataBeens.size();
    }
    /**
     * The inserted range starts at the old size. For example, 6 items plus 2 new ones announces
     * positions 6 and 7.
     */
    public void addBottom(List<QicheTest.DataBean> dataBeens) {
        this.dataBeens.addAll(dataBeens);
        notifyItemRangeInserted(this.dataBeens.size()-dataBeens.size(), dataBeens.size());
    }

    /**
     * Clearing and refilling keeps the shared list object, then every row is redrawn.
     */
    public void addtop(List<QicheTest.DataBean> dataBeens) {
        this.dataBeens.clear();
        this.dataBeens.addAll(dataBeens);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_media;
        private final ImageView iv;
        private final TextView tv_media_name;
        private final TextView tv_media_verified;
        private final TextView tv_discuss_name;
        private final TextView tv_discuss_title;
        private final View itemView;

        public MyHolder(View inflate) {
            super(inflate);
            itemView = inflate;
            iv_media = inflate.findViewById(R.id.iv_media);
            iv = inflate.findViewById(R.id.iv);
            tv_media_name = inflate.findViewById(R.id.tv_media_name);
            tv_media_verified = inflate.findViewById(R.id.tv_media_verified);
            tv_discuss_name = inflate.findViewById(R.id.tv_discuss_name);
            tv_discuss_title = inflate.findViewById(R.id.tv_discuss_title);
        }

        /**
         * user_info must be non-null and image_list must have at least one entry, since both are
         * read without checks. The discuss label is the only part that handles being absent.
         */
        public void bindata(QicheTest.DataBean dataBean) {
            QicheTest.DataBean.InfoBean info = dataBean.getInfo();
            ElseUtils.LoadImage(mContext, info.getUser_info().getAvatar_url(), iv_media);
            ElseUtils.LoadImage(mContext,
                    info.getImage_list().get(0).getUrl(), iv);
            tv_media_name.setText(info.getUser_info().getName() + "");
            tv_media_verified.setText(info.getUser_info().getVerified_content() + "");
            // The discuss label is optional. Without one, the label text is cleared.
            QicheTest.DataBean.InfoBean.Discuss_labelbean discuss_label = info.getDiscuss_label();
            if (discuss_label!=null) {
                // The name is wrapped in '@' on both sides, so a label named 'X' shows '@X@'.
                tv_discuss_name.setText("@" + discuss_label.getName() + "@");
            } else {
                tv_discuss_name.setText("");
            }
            tv_discuss_title.setText(info.getTitle() + "");
            // Both listeners are set on each bind so that they capture this row's item and label.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http://auto.365yg.com/motor/m/feed/detail?&group_id=" + dataBean.getUnique_id();
                    Intent intent = new Intent(mContext, QicheDetailWeb.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", info.getTitle() + "");
                    mContext.startActivity(intent);
                }
            });
            tv_discuss_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label tap acts only when the label shows text, a label object exists and
                    // its concern id is non-empty; otherwise nothing happens. The opened page's
                    // title is the displayed label text, '@' marks included.
                    if (!TextUtils.isEmpty(tv_discuss_name.getText().toString())) {
                        tv_discuss_name.getText();
                        if (discuss_label!=null){
                        if (!TextUtils.isEmpty(discuss_label.getConcern_id()))
                        {
                            Intent intent = new Intent(mContext, QicheDetailWeb.class);
                            intent.putExtra("url","http://m.dcdapp.com/motor/m/car_friend/index?series_id="+discuss_label.getConcern_id());
                            intent.putExtra("title", tv_discuss_name.getText().toString());
                            mContext.startActivity(intent);
                        }


                    }
                }
                }
            });
        }
    }
}
