/*
 * ViewPager adapter with titles: each BasePager2 in the list supplies one page view, and the
 * matching string in titls supplies its tab title. setPages replaces both lists and forces a full
 * rebuild. The page view is returned as the page key, so page lookup and removal work on the view
 * itself.
 */
package com.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.ui.pager.BasePager2;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerStringAdapter extends PagerAdapter {
    /**
     * Titles are matched to pages by index. The field stays null when either of the other two
     * constructors is used.
     */
    public List<String> titls;
    public ArrayList<BasePager2> basePagers = new ArrayList<>();

    public ViewPagerStringAdapter(ArrayList<BasePager2> basePagers, List<String> titls) {
        super();
        this.basePagers = basePagers;
        this.titls = titls;
    }

    /**
     * Leaves basePagers as an empty list and titls as null, so the adapter shows no pages until
     * setPages is called.
     */
    public ViewPagerStringAdapter() {
        super();
    }

    public ViewPagerStringAdapter(ArrayList<BasePager2> basePagers) {
        super();
        this.basePagers = basePagers;
    }

    public void setPages(ArrayList<BasePager2> basePagers, List<String> titls) {
        this.basePagers = basePagers;
        this.titls = titls;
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
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    // 初始化一个容器,相当于ListView getview方法
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        BasePager2 pagerItem = basePagers.get(position);
        View mView = pagerItem.getView();
        container.addView(mView);
        return mView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list yields an empty title. A list shorter than the page list throws for
        // the pages past its end.
        return titls == null ? "" : titls.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page after setPages calls
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

}
