/*
 * One tab page of Qiche3Frag: a pull-to-refresh feed list set up by the three strings given to
 * newInstance. newInstance stores them in the arguments bundle, and initView reads them back and
 * builds the list. getData and the pull handlers send the strings unchanged with a page number.
 * Results arrive in Success or Failed, which handle nextPage and the loading indicators as the
 * other feed fragments do.
 */
package com.welnovo.cpxjbc.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.adapter.Frag3ChildAdapter1;
import com.welnovo.cpxjbc.base.BaseFragment;
import com.welnovo.cpxjbc.bean.QicheShouyeInfo;
import com.welnovo.cpxjbc.newwork.request.Qiche3FragChildRequest;
import com.welnovo.cpxjbc.newwork.view.QicheShouyeView;
import com.welnovo.cpxjbc.weight.swiperefresh.SwipeRefreshPlus;

import java.util.ArrayList;
import java.util.List;

public class Qiche3FragChild extends BaseFragment implements QicheShouyeView {

	private SwipeRefreshPlus swiprefresh;
	private RecyclerView rv_content;
	private int nextPage = 2;
	private Frag3ChildAdapter1 frag3ChildAdapter1;
	private String category;
	private String impression_info;
	private String url;

	/**
	 * The fragment must be created through this method. initView reads getArguments, which is null
	 * for a fragment built without arguments, and would then throw.
	 */
	public static Qiche3FragChild newInstance(String category,String impression_info,String url) {
		Qiche3FragChild frag = new Qiche3FragChild();

		Bundle bundle = new Bundle();
		bundle.putSerializable("category", category);
		bundle.putSerializable("impression_info", impression_info);
		bundle.putSerializable("url", url);
		frag.setArguments(bundle);
		return frag;

	}
	@Override
	protected void getData() {
		swiprefresh.setRefresh(true);
		// The url always carries max_behot_time=0, so paging depends only on the page number
		// passed last.
		new Qiche3FragChildRequest(this).querykList(url, category
				, impression_info, 1);
	}

	@Override
	protected void initListener() {
		swiprefresh.setOnRefreshListener(new SwipeRefreshPlus.OnRefreshListener() {
			@Override
			public void onPullDownToRefresh() {
				getshenData(1);
			}

			@Override
			public void onPullUpToRefresh() {
				getshenData(nextPage);
			}
		});
	}

	/**
	 * Both branches send the same url. Only the last argument differs: 1 for a pull-down refresh,
	 * and nextPage (2 or more) for a load-more.
	 */
	private void getshenData(int page) {
		if (page == 1) {
			new Qiche3FragChildRequest(this).querykList(url, category
					, impression_info, 1);
		} else {
			new Qiche3FragChildRequest(this).querykList(url, category
					, impression_info, page);
		}
	}

	@Override
	protected void initView(View view) {
		// Restores the strings saved by newInstance before getData or any pull handler uses url.
		category = (String) getArguments().getSerializable("category");
		impression_info = (String) getArguments().getSerializable("impression_info");
		url = (String) getArguments().getSerializable("url");
		swiprefresh = (SwipeRefreshPlus) view.findViewById(R.id.swiprefresh);
		rv_content = (RecyclerView) view.findViewById(R.id.rv_content);
		frag3ChildAdapter1 = new Frag3ChildAdapter1(new ArrayList<QicheShouyeInfo.DataBean>(), mContext);
		rv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		rv_content.setAdapter(frag3ChildAdapter1);

	}

	@Override
	protected int initLayout() {
		return R.layout.fragment_qiche3_child;
	}

	@Override
	public void Success(QicheShouyeInfo qicheShouyeInfo, boolean isloadmore) {
		swiprefresh.setRefresh(false);
		swiprefresh.setLoadMore(false);
		List<QicheShouyeInfo.DataBean> data = qicheShouyeInfo.getData();
		// Example: with nextPage at 2, a load-more that returns rows makes it 3 and appends them.
		// An empty load-more leaves it at 2 and only shows the toast.
		if (isloadmore && data.size() > 0) {
			nextPage++;

		} else if (!isloadmore) {
			nextPage = 2;
			if (data.size() <= 0) {
				showToast(mContext, "没有更多数据");
			}
		}
		if (isloadmore) {
			if (data.size() > 0) {
				frag3ChildAdapter1.addBottom(data);
			} else {
				showToast(mContext, "没有更多数据");
			}

		} else {
			// A refresh result goes to addtop even when empty, after the toast above.
			frag3ChildAdapter1.addtop(data);

		}
	}

	@Override
	public void Failed(String message) {
		// The message is ignored; nextPage and the list stay as they were.
		swiprefresh.setRefresh(false);
		swiprefresh.setLoadMore(false);

	}
}
