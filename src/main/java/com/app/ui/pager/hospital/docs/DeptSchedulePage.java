/*
 * Builds a tabbed pager that shows a department's doctor schedule for seven upcoming days.
 * createContentView inflates a layout holding a TabLayout and a ViewPager. initData creates one
 * DayDocsPage and one tab title per day, and puts them into a ViewPagerStringAdapter. The
 * TabLayout then takes its tabs from that adapter.
 */
package com.app.ui.pager.hospital.docs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * 描述：科室医生就诊未来7天时间
 */
public class DeptSchedulePage extends BasePager2 {
    /**
     * The constructor stores these values, and initData passes them unchanged to every day page.
     */
    private String hosId, deptId, daptName;
    private ViewPager viewPager;

    public DeptSchedulePage(BaseActivity baseActivity, String hosId, String deptId, String daptName) {
        super(baseActivity);
        this.hosId = hosId;
        this.deptId = deptId;
        this.daptName = daptName;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_dept_docs_times, null);
        TabLayout indicator = (TabLayout) view.findViewById(R.id.view_pager_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // The adapter is attached before setupWithViewPager, so the TabLayout finds the page
        // titles when it builds its tabs.
        viewPager.setAdapter(initData());
        indicator.setupWithViewPager(viewPager);

        return view;
    }

    private ViewPagerStringAdapter initData() {
        ArrayList<String> titls = new ArrayList<>();
        ArrayList<BasePager2> listPager = new ArrayList<>();
        // i runs from 1 to 7, which gives seven pages. Titles and pages are added in the same
        // order, so tab index n shows page n.
        for (int i = 1; i < 8; i++) {
            Date date = DateUtils.getTomorrowTime(i);
            String time = DateUtils.format(date, DateUtils.DATE_FORMAT);

            String md = DateUtils.format(date, DateUtils.FORMAT_MONTH_DAY);
            // Each tab title has two lines: the month-day text, then "星期" followed by the
            // day-of-week text.
            String tag = md + "\n星期" + DateUtils.getDayOfWeek(date);
            titls.add(tag);
            // The full DATE_FORMAT string is the date each DayDocsPage receives.
            listPager.add(new DayDocsPage(activity, hosId, deptId, daptName, time, 2));
        }
        ViewPagerStringAdapter adapter = new ViewPagerStringAdapter(listPager, titls);
        return adapter;
    }
}
