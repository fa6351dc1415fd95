/*
 * Drives a RecyclerView of news-style rows built from QicheshipinINfo.DataBean entries, using a
 * list the caller supplies and this adapter changes in place. Each position reports view type 2,
 * so onCreateViewHolder inflates item_qiche4_2 into a MyHolder2, and onBindViewHolder gives that
 * holder the entry at the same position. MyHolder2 fills the avatar, source name and title,
 * chooses one of three image layouts from the entry's image type, and opens QicheDetailWeb on tap.
 * addBottom appends a page with a range notification, and addtop swaps in a new list with a full
 * notification.
 */
package com.welnovo.cpxjbc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.QicheshipinINfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :RecyclerView适配器
 */

public class Qiche4Adapter extends RecyclerView.Adapter {

    /**
     * Used to load images through ElseUtils and to start QicheDetailWeb when a row is clicked.
     */
    private final Context mContext;
    /**
     * Obtained once from the context and reused by every onCreateViewHolder call.
     */
    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference: addBottom and addtop change it directly, so the
     * caller's list changes too.
     */
    private final ArrayList<QicheshipinINfo.DataBean> dataBeens;

    /**
     * A null list is not accepted here, since getItemCount asks it for its size.
     */
    public Qiche4Adapter(ArrayList<QicheshipinINfo.DataBean> dataBeens, Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataBeens = dataBeens;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 builds the banner row, 1 an empty row, and any other type the news row on
        // item_qiche4_2. Inflating with attachToRoot false lets RecyclerView attach the view
        // itself.
        return
                viewType == 0 ? new MyHolder0(mInflater.inflate(R.layout.item_qiche_0, parent, false)) :
                        viewType == 1 ? new MyHolder1(mInflater.inflate(R.layout.item_qiche_1, parent, false)) :
                                new MyHolder2(mInflater.inflate(R.layout.item_qiche4_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast depends on getItemViewType giving the same type as at creation. Only the news
        // holder takes an entry; the other holders have nothing to bind.
        if (getItemViewType(position) == 0) {
            ((MyHolder0) holder).bindData();
        } else if (getItemViewType(position) == 1) {
            ((MyHolder1) holder).bindData();
        } else {
            ((MyHolder2) holder).bindData(dataBeens.get(position));
        }
    }

    //底部刷新
    public void addBottom(List<QicheshipinINfo.DataBean> moreBeens) {
        // Adds the page after the current rows and signals only the added range, leaving visible
        // rows alone. Example: 8 rows plus 4 gives size 12, and 12 - 4 puts the range at start 8
        // with count 4. An empty page produces a zero-length range.
        this.dataBeens.addAll(moreBeens);
        notifyItemRangeInserted(dataBeens.size() - moreBeens.size()
                , moreBeens.size()
        );
    }

    //顶部刷新
    public void addtop(List<QicheshipinINfo.DataBean> newBeens) {
        // Empties and refills the same list. Every row may differ now, so the whole data set is
        // signalled instead of a range.
        this.dataBeens.clear();
        this.dataBeens.addAll(newBeens);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeens.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for every position, so all rows go through MyHolder2.
        return 2;
    }


    //----------------------------------------------------------------------------------------------
    class MyHolder0 extends RecyclerView.ViewHolder {
        private Banner banner;

        /**
         * The banner is fully configured and started in this constructor, so nothing about it
         * changes on bind, and bindData stays empty.
         */
        public MyHolder0(View itemView) {
            super(itemView);

            banner = (Banner) itemView.findViewById(R.id.banner);

            //设置样式，里面有很多种样式可以自己都看看效果
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置动画效果
            banner.setBannerAnimation(Transformer.Accordion);
            //是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置指示器位置
            banner.setIndicatorGravity(6);
            //设置图片集合
            ArrayList<Object> data = new ArrayList<>();
            // One empty title per image URL, three of each.
            ArrayList<String> mTitles = new ArrayList<>();

            mTitles.add("");
            mTitles.add("");
            mTitles.add("");

            data.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542863539966&di=ae66f94c1bedc69bd6f8ba0a21e9d043&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1102%2FD463AAF07AA94E27D6F076C1532FF77A80FDFF3B_size24_w640_h471.jpeg");
            data.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542863571967&di=adb81c6683d6eeebe0fadcae0c0a0e83&imgtype=0&src=http%3A%2F%2Fwww.heze.cn.cdn.suixin8.com%2Fuploads%2F520_545%2F201801%2Fa1e1bb00bbff226b5bdab2e4498f623a.jpg");
            data.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542863611495&di=5f3240e33f03e41887a0de0ffb40e127&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171130%2F195eaca2ecb44529a3422a937ecd352e.jpeg");
            // Only String URLs go into this list, matching the cast in GlideImageLoader.
            banner.setImages(data);
            banner.setBannerTitles(mTitles);
            //开始轮播
            banner.start();
        }

        public void bindData() {

        }
    }

    //图片加载类
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is an element of the banner's image list; the cast holds because only
            // Strings were added there.
            ElseUtils.LoadImage(context, (String) path, imageView);

        }
    }

    //----------------------------------------------------------------------------------------------
    class MyHolder1 extends RecyclerView.ViewHolder {
        /**
         * Wraps an item_qiche_1 row that needs no data, so bindData changes nothing.
         */
        public MyHolder1(View itemView) {
            super(itemView);
        }

        public void bindData() {

        }
    }

    //----------------------------------------------------------------------------------------------
    class MyHolder2 extends RecyclerView.ViewHolder {
        private ImageView iv_image_1;
        private ImageView iv_media;
        private ImageView iv_image_2;
        private ImageView iv_image_3;
        private ImageView iv_image_4;
        private ImageView iv_image_5;
        private TextView tv_media_name;
        private TextView tv_media_verified;
        private TextView tv_title;
        /**
         * Kept so bindData can attach a click listener to the whole row.
         */
        private View itemView;
        private FrameLayout fl_iv_lagr;
        private LinearLayout ll_iv_list;

        /**
         * Every child view is found once here, so each rebind of this recycled holder reuses the
         * same references.
         */
        public MyHolder2(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_media = itemView.findViewById(R.id.iv_media);
            iv_image_1 = itemView.findViewById(R.id.iv_image_1);
            //别改顺序
            iv_image_2 = itemView.findViewById(R.id.iv_image_2);
            iv_image_3 = itemView.findViewById(R.id.iv_image_3);
            iv_image_4 = itemView.findViewById(R.id.iv_image_4);

            iv_image_5 = itemView.findViewById(R.id.iv_image_5);
            tv_media_name = itemView.findViewById(R.id.tv_media_name);
            tv_media_verified = itemView.findViewById(R.id.tv_media_verified);
            tv_title = itemView.findViewById(R.id.tv_title);
            fl_iv_lagr = itemView.findViewById(R.id.fl_iv_lagr);
            ll_iv_list = itemView.findViewById(R.id.ll_iv_list);
        }


        /**
         * Fills the row from one entry. Because holders are reused, each branch resets every view
         * instead of trusting the state a previous entry left.
         */
        public void bindData(final QicheshipinINfo.DataBean dataBean) {
            final QicheshipinINfo.DataBean.InfoBean info = dataBean.getInfo();
            String image_type = info.getImage_type();
            final List<QicheshipinINfo.DataBean.InfoBean.ImageListBean> image_list = info.getImage_list();
            // With no avatar URL, the avatar, name and verification text are cleared.
            if (info.getMedia_info() != null && info.getMedia_info().getAvatar_url() != null && !TextUtils.isEmpty(info.getMedia_info().getAvatar_url())) {
                ElseUtils.LoadImage(mContext, info.getMedia_info().getAvatar_url(), iv_media);
                tv_media_name.setText("" + info.getMedia_info().getName());
                tv_media_verified.setText("" + info.getMedia_info().getVerified_content());
            } else {
                // Stops any earlier load into the avatar view, so a reused row does not show the
                // last entry's avatar.
                Glide.clear(iv_media);
                tv_media_name.setText("");
                tv_media_verified.setText("");
            }

            // Joining with an empty string converts the title to text for setText.
            tv_title.setText("" + info.getTitle());


            // "4" shows one large image, "3" a row of three, and "2" a single image. Other values
            // hide all three, as the layout starts.
            if ("4".equals(image_type)) {
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.VISIBLE);
                // Type 4 uses only the first image, shown in iv_image_5 within the large frame.
                ElseUtils.LoadImage(mContext, image_list.get(0).getUrl(), iv_image_5);

            } else if ("3".equals(image_type)) {
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.VISIBLE);
                fl_iv_lagr.setVisibility(View.GONE);
                // Type 3 expects at least three images: entries 0, 1 and 2 load into iv_image_2,
                // iv_image_3 and iv_image_4, in that order.
                ElseUtils.LoadImage(mContext, image_list.get(0).getUrl(), iv_image_2);
                ElseUtils.LoadImage(mContext, image_list.get(1).getUrl(), iv_image_3);
                ElseUtils.LoadImage(mContext, image_list.get(2).getUrl(), iv_image_4);
            } else if ("2".equals(image_type)) {
                iv_image_1.setVisibility(View.VISIBLE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.GONE);
                // Type 2 uses only the first image, shown in the standalone iv_image_1.
                ElseUtils.LoadImage(mContext, image_list.get(0).getUrl(), iv_image_1);

            } else {
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.GONE);
            }

            // Installed on every bind, so a reused row's previous listener is replaced and the
            // click reads this entry's final info.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String qichedetail = "http:" + info.getWap_display_url();
                    Intent intent = new Intent(mContext, QicheDetailWeb.class);
                    intent.putExtra("url", qichedetail);
                    intent.putExtra("title", "" + info.getTitle());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
