package com.app.ui.view.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager 的标签栏，标签文字由 setTabTxt 给出
 */
public class Tab extends TabLayout {
    private String[] titles = new String[0];

    public Tab(Context context) {
        super(context);
    }

    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Titles of the tabs, in page order; kept when setupWithViewPager rebuilds the tabs. */
    public void setTabTxt(String[] titles) {
        this.titles = titles;
        showTitles();
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        showTitles();
    }

    private void showTitles() {
        for (int i = 0; i < getTabCount() && i < titles.length; i++) {
            getTabAt(i).setText(titles[i]);
        }
    }

    /** 音频页的标签样式 */
    public void setTab() {
        setTabTextColors(0xff666666, 0xff3B9DFF);
        setSelectedTabIndicatorColor(0xff3B9DFF);
    }

    /** 医生名片的标签样式 */
    public void setTabDocCard() {
        setTabMode(MODE_FIXED);
        setTab();
    }

    /** Puts a mark after the title of tab index. */
    public void setTabDocCardTag(int index, String tag) {
        if (index < getTabCount() && index < titles.length) {
            getTabAt(index).setText(titles[index] + tag);
        }
    }
}
