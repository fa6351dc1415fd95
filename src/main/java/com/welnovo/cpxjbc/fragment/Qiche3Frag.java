/*
 * Hosts a tab strip over a ViewPager whose nine pages are Qiche3FragChild feeds, one per feed
 * category. initView attaches the pager adapter, links the tabs to it and then fills fragments
 * through initData. The adapter reads titles and fragments by the same index, so the title at
 * position i labels the fragment added i-th. The pager uses the child fragment manager, so these
 * pages belong to this fragment rather than to the activity. Nothing is loaded here; each child
 * fetches its own feed.
 */
package com.welnovo.cpxjbc.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnovo.cpxjbc.R;
import com.welnovo.cpxjbc.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Qiche3Frag extends BaseFragment {
	private TabLayout tl_tab;
	private ViewPager viewpager;
	/**
	 * Tab labels in page order. Their count also sets the pager's page count, so each added title
	 * needs a matching fragment in initData.
	 */
	private String[] titles = new String[]{"推荐", "新车","SUV","导购","提车作业","用车","试驾评测","自驾游","新能源"};
	/**
	 * Filled only by initData. getItem indexes into it, so it must hold one entry per title before
	 * the pager asks for a page.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	@Override
	protected void initView(View view) {

		tl_tab = (TabLayout) view.findViewById(R.id.tl_tab);  //获取控件
		viewpager = (ViewPager) view.findViewById(R.id.vp_pager);
		// getItem is what reads fragments, so the list has to be filled before the pager first
		// asks for a page; initData below does that.
		viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mContext));

		tl_tab.setupWithViewPager(viewpager);//链接tab与viewpager

		// Keeps up to three pages on each side of the current one alive, so moving between nearby
		// tabs does not recreate their fragments.
		viewpager.setOffscreenPageLimit(3);//缓存数量
		//数据
		initData();


	}

	/**
	 * Adds one child per tab in the order of titles. Each call passes a category, an
	 * impression_info JSON string and a first-page URL. That URL's category and impression_info
	 * query values repeat the same pair, with the JSON URL-encoded.
	 */
	private void initData() {
		fragments.add(Qiche3FragChild.newInstance("motor_car","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_new_arrival","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_new_arrival\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_new_arrival&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_new_arrival%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_suv","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_suv\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_suv&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_suv%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_new_guide","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_new_guide\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_new_guide&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_new_guide%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_trail_diary","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_trail_diary\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_trail_diary&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_trail_diary%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_use","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_use\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_use&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_use%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_evaluating","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_evaluating\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_evaluating&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_evaluating%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_travel","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_travel\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_travel&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_travel%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
		fragments.add(Qiche3FragChild.newInstance("motor_car_new_energy","{\"page_id\":\"page_category\",\"sub_tab\":\"motor_car_new_energy\",\"product_name\":\"m_station\",\"zt\":\"default\"}","http://m.dcdapp.com/motor/stream/api/news/feed/web/v47/?aid=1230&channel=m_web&device_platform=wap&category=motor_car_new_energy&max_behot_time=0&min_behot_time=0&web_id=6625380800258295304&impression_info=%7B%22page_id%22:%22page_category%22,%22sub_tab%22:%22motor_car_new_energy%22,%22product_name%22:%22m_station%22,%22zt%22:%22default%22%7D&tt_from="));
	}

	/**
	 * Pager adapter over the outer fields. The page count is fixed at titles.length, which is
	 * nine, and getItem returns the prebuilt fragment at that index instead of creating a new one.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Read once when the adapter is constructed, so later changes to titles do not change the
		 * count.
		 */
		public final int COUNT = titles.length;
		private Context context;// 上下文

		public MyFragmentPagerAdapter(FragmentManager fm, Context context) {
			super(fm);
			this.context = context;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return COUNT;
		}

		@Override
		// 标题
		public CharSequence getPageTitle(int position) {
			// Same index as getItem, so the tab label always matches its page.
			return titles[position];
		}
	}

	@Override
	protected int initLayout() {
		return R.layout.fragment_qiche3;
	}

	/**
	 * Empty because each child fragment attaches its own listeners.
	 */
	@Override
	protected void initListener() {

	}

	/**
	 * Empty because every tab's child loads its own feed.
	 */
	@Override
	protected void getData() {

	}
}
