/*
 * Shows search results as a flat list. getItemViewType returns 2 for every position, so
 * onCreateViewHolder always inflates item_sousuo_2 and onBindViewHolder binds dataBeens[position]
 * into MyHolder2 with no header offset. addtop replaces the list and addBottom appends a page;
 * both change the list given to the constructor. Tapping a row opens QicheDetailWeb with a detail
 * URL built from the result's group id, passing its title along.
 */
package com.welnovo.cpxjbc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.bean.QicheSousuoInfo;
import com.welnovo.cpxjbc.util.ElseUtils;
import com.welnovo.cpxjbc.view.QicheDetailWeb;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆搜索结果RecyclerView的adapter
 */

public class QicheSousuoAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Adapter positions map one to one to this list. It is the caller's list, kept by reference.
     */
    private final ArrayList<QicheSousuoInfo.DataBean> dataBeens;

    public QicheSousuoAdapter(ArrayList<QicheSousuoInfo.DataBean> dataBeens, Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataBeens = dataBeens;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ?
                new MyHolder0(mInflater.inflate(R.layout.item_qiche_0, parent, false)) :
                viewType == 1 ? new MyHolder1(mInflater.inflate(R.layout.item_qiche_1, parent, false))
                        : new MyHolder2(mInflater.inflate(R.layout.item_sousuo_2, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every position has type 2, so the last branch runs and indexes the list directly.
        if (getItemViewType(position) == 0) {
            ((MyHolder0) holder).bindData();
        } else if (getItemViewType(position) == 1) {
            ((MyHolder1) holder).bindData();
        } else {
            ((MyHolder2) holder).bindData(dataBeens.get(position));
        }
    }

    /**
     * The inserted range starts at the old size. With 10 items and a page of 4, the list reaches
     * 14 and positions 10 to 13 are announced.
     */
    public void addBottom(List<QicheSousuoInfo.DataBean> dataBeens) {
        this.dataBeens.addAll(dataBeens);
        notifyItemRangeInserted(this.dataBeens.size()-dataBeens.size(), dataBeens.size());
    }
    /**
     * Clearing and refilling keeps the same list object, and notifyDataSetChanged redraws all
     * rows.
     */
    public void addtop(List<QicheSousuoInfo.DataBean> dataBeens) {
        this.dataBeens.clear();
        this.dataBeens.addAll(dataBeens);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // There are no header rows here, so an empty list shows nothing.
        return dataBeens.size() ;
    }

    @Override
    public int getItemViewType(int position) {
            // The type is constant, so all rows share one holder type and any holder can be
            // recycled for any row.
            return 2;
    }

    /**
     * Configures and starts the banner once, in the constructor, with a fixed image list and blank
     * titles. bindData does nothing.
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
            List<String> titles = new ArrayList<>();
            titles.add("");
            titles.add("");
            titles.add("");
            images.add("https://timgsa.baidu.com/timg?image" +
                    "&quality=80&size=b9999_10000&sec=1542863539966&di=ae66f94c1bedc69bd6f8ba0a21e9d043" +
                    "&imgtype=0&src=http%3A%2F%2Fd.ifengimg.com%2Fw600%2Fp0.ifengimg.com%2Fpmop%2F2018%2F1102%2FD463AAF07AA94E27D6F076C1532FF77A80FDFF3B_size24_w640_h471.jpeg");
            images.add("https://timgsa.baidu.com/timg?image" +
                    "&quality=80&size=b9999_10000&sec=1542863571967&di=adb81c6683d6eeebe0fadcae0c0a0e83" +
                    "&imgtype=0&src=http%3A%2F%2Fwww.heze.cn.cdn.suixin8.com%2Fuploads%2F520_545%2F201801%2Fa1e1bb00bbff226b5bdab2e4498f623a.jpg");
            images.add("https://timgsa.baidu.com/timg?image" +
                    "&quality=80&size=b9999_10000&sec=1542863611495&di=5f3240e33f03e41887a0de0ffb40e127" +
                    "&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171130%2F195eaca2ecb44529a3422a937ecd352e.jpeg");
            banner.setImages(images);
            //设置解释
            banner.setBannerTitles(titles);
            banner.start();
        }

        public void bindData() {
        }
    }

    /**
     * Casts each banner path to String before handing it to ElseUtils.LoadImage.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ElseUtils.LoadImage(context, (String) path, imageView);
        }


    }

    class MyHolder1 extends RecyclerView.ViewHolder {
        public MyHolder1(View inflate) {
            super(inflate);
        }

        public void bindData() {
        }
    }

    /**
     * Search result row with a title, a summary line and an image view.
     */
    class MyHolder2 extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tv_title;
        private TextView tv_content;
        private ImageView  iv;

        public MyHolder2(View inflate) {
            super(inflate);
            itemView = inflate;
            tv_title = inflate.findViewById(R.id.tv_title);
            tv_content = inflate.findViewById(R.id.tv_content);
            iv = inflate.findViewById(R.id.iv);
        }

        /**
         * The summary joins the media name, comment count and datetime. For example, name 'A', 12
         * comments and '2h' give 'A   12条评论  2h'. Because of string concatenation, a null field
         * shows as the text 'null'.
         */
        public void bindData(QicheSousuoInfo.DataBean dataBean) {
            tv_title.setText(dataBean.getTitle() + "");
            tv_content.setText(dataBean.getMedia_name()+"   "+dataBean.getComment_count()+"条评论  "+dataBean.getDatetime());
            // The listener is replaced on each bind so that it captures this row's item. The
            // opened URL ends with the group id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,QicheDetailWeb.class);
                    intent.putExtra("url","http://m.dcdapp.com/motor/m/feed/detail?&group_id="+dataBean.getGroup_id());
                    intent.putExtra("title",dataBean.getTitle()+"");
                    mContext.startActivity(intent);
                }
            });        }
    }
}
