/*
 * Feeds a RecyclerView whose first two rows are fixed. Row 0 is an auto-playing image banner, row
 * 1 is a strip of shortcut tiles, and every later row shows one element of dataBeens, so list
 * index = adapter position − 2. getItemViewType maps a position to one of these three kinds,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes item data only to
 * feed rows. addtop replaces the list and addBottom appends a page; both change the list given to
 * the constructor. Taps either start an activity directly or, for two of the tiles, are passed to
 * the OnCli callback registered with setOncli.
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
import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.welnovo.cpxjbc.view.SCTPActivity;
import com.welnovo.cpxjbc.view.XiaoshipinAcitivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆首页RecyclerView的adapter
 */

public class QicheAdapter1 extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Holds feed items only. The two header rows are not stored here, which is why counts and
     * indexes are shifted by 2. The constructor keeps the caller's list object, so the caller sees
     * every change made by addtop and addBottom.
     */
    private final ArrayList<QicheShouyeInfo.DataBean> dataBeens;

    public QicheAdapter1(ArrayList<QicheShouyeInfo.DataBean> dataBeens, Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataBeens = dataBeens;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives the banner layout, type 1 the shortcut layout, and any other value the feed
        // item layout. This must stay in step with getItemViewType.
        return viewType == 0 ?
                new MyHolder0(mInflater.inflate(R.layout.item_qiche_0, parent, false)) :
                viewType == 1 ? new MyHolder1(mInflater.inflate(R.layout.item_qiche_1, parent, false))
                        : new MyHolder2(mInflater.inflate(R.layout.item_qiche_2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing per position to bind. Feed holders get dataBeens[position −
        // 2], so position 2 binds element 0.
        if (getItemViewType(position) == 0) {
            ((MyHolder0) holder).bindData();
        } else if (getItemViewType(position) == 1) {
            ((MyHolder1) holder).bindData();
        } else {
            ((MyHolder2) holder).bindData(dataBeens.get(position - 2));
        }

    }

    /**
     * The parameter shadows the field: this.dataBeens is the adapter list and dataBeens is the new
     * page. The start index is computed after addAll and adds 2 for the header rows. Example: with
     * 5 items and a page of 3, the list grows to 8 and the inserted range starts at 8 − 3 + 2 = 7,
     * with count 3.
     */
    public void addBottom(List<QicheShouyeInfo.DataBean> dataBeens) {
        this.dataBeens.addAll(dataBeens);
        notifyItemRangeInserted(this.dataBeens.size() - dataBeens.size() + 2, dataBeens.size());
    }

    /**
     * Clearing and refilling keeps the same list object the adapter and caller share.
     * notifyDataSetChanged then redraws every row, headers included.
     */
    public void addtop(List<QicheShouyeInfo.DataBean> dataBeens) {
        this.dataBeens.clear();
        this.dataBeens.addAll(dataBeens);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two header rows plus one per item, so an empty list still shows the banner and the
        // shortcuts.
        return dataBeens.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are the headers, and everything from 2 onward is a feed item.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Header row 0. The banner is configured and started once, when the holder is created, with a
     * fixed image list. bindData has nothing to do, so rebinding does not reload it.
     */
    class MyHolder0 extends RecyclerView.ViewHolder {
        private Banner banner;

        public MyHolder0(View inflate) {
            super(inflate);
            banner = inflate.findViewById(R.id.banner);
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Accordion);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置图片集合
            List<String> images = new ArrayList<>();
            // Titles are blank strings, so the banner shows no caption text.
            List<String> titles = new ArrayList<>();
            titles.add("");
            titles.add("");
            titles.add("");
            images.add("https://timgsa.baidu.com/timg?image" +
                    "&quality=80&size=b9999_10000&sec=1543302151114&di=4fde588342ffc43bf1aeba3fb3068561&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F0136db56a8337a32f875520fcda8ec.jpg");
            images.add("https://timgsa.baidu.com/timg?image" +
                    "&quality=80&size=b9999_10000&sec=1543302187622&di=6415713e5ac89a5406eaf1d4c1232bed" +
                    "&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01961f5970bdd2a8012193a30079b7.jpg%401280w_1l_2o_100sh.jpg");
            banner.setImages(images);
            //设置解释
            banner.setBannerTitles(titles);
            // Called last, after the loader, images and titles are set.
            banner.start();
        }

        public void bindData() {

        }
    }

    /**
     * The banner calls displayImage for each entry given to setImages. The path is cast to String,
     * so that list must hold URL strings.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ElseUtils.LoadImage(context, (String) path, imageView);
        }
    }

    /**
     * Header row 1 with four tappable areas. Listeners are attached once in the constructor and
     * share one onClick that switches on the view id.
     */
    class MyHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FrameLayout fl_duanshipin;//短视频
        private FrameLayout fl_saiche;//赛车
        private FrameLayout fl_cheyouquan;;//车友圈
        private TextView tv_gengduo;//更多

        public MyHolder1(View inflate) {
            super(inflate);
            fl_duanshipin = inflate.findViewById(R.id.fl_duanshipin);
            fl_saiche = inflate.findViewById(R.id.fl_saiche);
            fl_cheyouquan = inflate.findViewById(R.id.fl_cheyouquan);
            tv_gengduo = inflate.findViewById(R.id.tv_gengduo);


            fl_duanshipin.setOnClickListener(this);
            fl_saiche.setOnClickListener(this);
            fl_cheyouquan.setOnClickListener(this);
            tv_gengduo.setOnClickListener(this);
        }

        public void bindData() {

        }

        @Override
        public void onClick(View v) {

            // The short-video and racing tiles start activities on the adapter's Context. The
            // friends-circle tile and the more label only report 1 or 2 to oncli, and they do
            // nothing when no callback has been set.
            switch (v.getId()) {
                case R.id.fl_duanshipin:
                    mContext.startActivity(new Intent(mContext, XiaoshipinAcitivity.class));
                    break;
                case R.id.fl_saiche:
                    mContext.startActivity(new Intent(mContext, SCTPActivity.class));
                    break;
                case R.id.fl_cheyouquan:
                    if (oncli!=null){
                        oncli.check(1);
                    }
                   break;
                case R.id.tv_gengduo:
                    if (oncli!=null){
                        oncli.check(2);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Feed row. One layout holds three image arrangements: a small single image (iv_image_1), a
     * row of three (ll_iv_list with iv_image_2 to iv_image_4), and a large one (fl_iv_lagr with
     * iv_image_5). bindData shows one arrangement and hides the others.
     */
    class MyHolder2 extends RecyclerView.ViewHolder {

        private final View itemView;
        private final ImageView iv_media;
        private final ImageView iv_image_1;
        private final ImageView iv_image_2;
        private final ImageView iv_image_3;
        private final ImageView iv_image_4;
        private final ImageView iv_image_5;
        private final TextView tv_media_name;
        private final TextView tv_media_verified;
        private final TextView tv_title;
        private final FrameLayout fl_iv_lagr;
        private final LinearLayout ll_iv_list;

        public MyHolder2(View inflate) {
            super(inflate);
            itemView = inflate;
            iv_media = inflate.findViewById(R.id.iv_media);
            iv_image_1 = inflate.findViewById(R.id.iv_image_1);
            iv_image_2 = inflate.findViewById(R.id.iv_image_2);
            iv_image_3 = inflate.findViewById(R.id.iv_image_3);
            iv_image_4 = inflate.findViewById(R.id.iv_image_4);
            iv_image_5 = inflate.findViewById(R.id.iv_image_5);
            tv_media_name = inflate.findViewById(R.id.tv_media_name);
            tv_media_verified = inflate.findViewById(R.id.tv_media_verified);
            tv_title = inflate.findViewById(R.id.tv_title);
            fl_iv_lagr = inflate.findViewById(R.id.fl_iv_lagr);
            ll_iv_list = inflate.findViewById(R.id.ll_iv_list);
        }

        /**
         * Each image-type branch sets the visibility of all three image areas, and the author
         * views are reset in the else branch. This is needed because a recycled holder keeps
         * whatever the previous item left in it.
         */
        public void bindData(QicheShouyeInfo.DataBean dataBeen) {
            QicheShouyeInfo.DataBean.InfoBean info = dataBeen.getInfo();
            String image_type = info.getImage_type();
            List<QicheShouyeInfo.DataBean.InfoBean.ImageListBean> image_list_arry = info.getImage_list();


            // Name and verified text are set only when an avatar URL is present; without one the
            // author line is cleared.
            if (info.getMedia_info() != null && info.getMedia_info().getAvatar_url() != null
                    && !TextUtils.isEmpty(info.getMedia_info().getAvatar_url())) {
                ElseUtils.LoadImage(mContext, info.getMedia_info().getAvatar_url(), iv_media);
                tv_media_name.setText(info.getMedia_info().getName() + "");
                tv_media_verified.setText(info.getMedia_info().getVerified_content() + "");
            } else {
                Glide.clear(iv_media);
                tv_media_name.setText("");
                tv_media_verified.setText("");
            }

            tv_title.setText(info.getTitle() + "");
            // The image type decides how many image_list entries are read, so the list must hold
            // at least that many. '4' and '2' read index 0 and '3' reads indexes 0 to 2. Any other
            // value, including null, shows no image.
            if ("4".equals(image_type)) {//单张大图
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.VISIBLE);
                ElseUtils.LoadImage(mContext, image_list_arry.get(0).getUrl(), iv_image_5);
            } else if ("3".equals(image_type)) {//多张图
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.VISIBLE);
                fl_iv_lagr.setVisibility(View.GONE);
                ElseUtils.LoadImage(mContext, image_list_arry.get(0).getUrl(), iv_image_2);
                ElseUtils.LoadImage(mContext, image_list_arry.get(1).getUrl(), iv_image_3);
                ElseUtils.LoadImage(mContext, image_list_arry.get(2).getUrl(), iv_image_4);
            } else if ("2".equals(image_type)) {//单张小图
                iv_image_1.setVisibility(View.VISIBLE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.GONE);
                ElseUtils.LoadImage(mContext, image_list_arry.get(0).getUrl(), iv_image_1);
            } else {//表示没有图
                iv_image_1.setVisibility(View.GONE);
                ll_iv_list.setVisibility(View.GONE);
                fl_iv_lagr.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http:"+info.getWap_display_url();
                    Intent intent = new Intent(mContext, QicheDetailWeb.class);
                    intent.putExtra("url",url);
                    intent.putExtra("title",info.getTitle()+"");
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Optional receiver for shortcut taps. While it is null, those taps are ignored.
     */
    private  OnCli oncli;

    public void setOncli(OnCli oncli) {
        this.oncli = oncli;
    }

    /**
     * check receives 1 for the friends-circle tile and 2 for the more label.
     */
    public interface OnCli {
        void check(int position);
    }
}
