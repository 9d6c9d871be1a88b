/*
 * ViewPager adapter that keeps three parallel lists: page pagers, titles and icon ids, all read by
 * index. Pages come from each pager's view, and titles come from the title list. addItem appends
 * to all three lists at once so they stay in step. The setters replace one list at a time without
 * notifying the pager, so callers must keep the lengths equal and call notifyDataSetChanged
 * themselves.
 */
package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BasePager2;

import java.util.ArrayList;

public class ViewPagerStringIconAdapter extends PagerAdapter {

    private ArrayList<BasePager2> listPager = new ArrayList<>();
    private ArrayList<String> titls = new ArrayList<>();
    /**
     * Icons are only stored and handed out through getIcons. No method here draws them.
     */
    private ArrayList<Integer> icons = new ArrayList<>();

    public ArrayList<BasePager2> getListPager() {
        return listPager;
    }

    public void setListPager(ArrayList<BasePager2> listPager) {
        this.listPager = listPager;
    }

    public ArrayList<Integer> getIcons() {
        return icons;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public ArrayList<String> getTitls() {
        return titls;
    }

    public void setTitls(ArrayList<String> titls) {
        this.titls = titls;
    }

    public ViewPagerStringIconAdapter() {

    }

    public ViewPagerStringIconAdapter(ArrayList<BasePager2> listPager, ArrayList<String> titles,
            ArrayList<Integer> icons) {
        this.listPager = listPager;
        this.titls = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return listPager.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // 把页面从容器中移除
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view to remove is looked up again by position in the current pager list, rather than
        // taken from the passed object.
        container.removeView(listPager.get(position).getView());
    }

    // 初始化一个容器,相当于ListView getview方法
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        BasePager2 pagerItem = listPager.get(position);
        View mView = pagerItem.getView();
        container.addView(mView);
        return mView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs at least as many entries as the page list, or this throws.
        return titls.get(position);
    }

    /**
     * One page, title and icon are appended at the same index. Nothing here notifies the pager, so
     * the caller must call notifyDataSetChanged.
     */
    public void addItem(BasePager2 basePager, String title, int mIcons) {
        this.listPager.add(basePager);
        this.titls.add(title);
        this.icons.add(mIcons);
    }

}
