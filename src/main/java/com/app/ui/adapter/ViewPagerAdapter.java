/*
 * ViewPager adapter that shows one page per BasePager2 in a list, adding each pager's own view to
 * the container on demand. The pager view itself serves as the page key, so isViewFromObject can
 * compare by identity. setData swaps the list and forces every page to be rebuilt.
 */
package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BasePager2;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	public ArrayList<BasePager2> basePagers = new ArrayList<>();

	public ViewPagerAdapter(ArrayList<BasePager2> basePagers) {
		super();
		this.basePagers = basePagers;
	}
	
	public void setData(ArrayList<BasePager2> basePagers) {
		this.basePagers = basePagers;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return basePagers.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	// 把页面从容器中移除
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page view that instantiateItem returned, which stays correct after
		// setData has replaced or shortened the list.
		container.removeView((View) object);
	}

	// 初始化一个容器,相当于ListView getview方法
	@Override
	public View instantiateItem(ViewGroup container, int position) {
		// position must lie within the current list, or get throws.
		BasePager2 pagerItem = basePagers.get(position);
		View mView = pagerItem.getView();
		container.addView(mView);
		return mView;
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone makes the ViewPager destroy and re-create all pages after
		// notifyDataSetChanged, so a list passed to setData shows at once.
		return POSITION_NONE;
	}

}
