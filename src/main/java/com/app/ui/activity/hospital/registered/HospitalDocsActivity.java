/*
 * Department detail screen with two tabs built from the extras: department id in arg0, name in
 * arg1, hospital id in arg2. It creates a doctor list page and a schedule page, both given the
 * same hospital, department and name. The pages go into a string-titled pager adapter, and the
 * TabLayout is then linked to the pager so the tabs follow it.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.hospital.docs.DeptDocsPage;
import com.app.ui.pager.hospital.docs.DeptSchedulePage;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 科室详情
 */
public class HospitalDocsActivity extends NormalActionBar {

    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_docs);
        String ksid = getStringExtra("arg0");
        String name = getStringExtra("arg1");
        String hosid = getStringExtra("arg2");
        setBarColor();
        setBarBack();
        setBarTvText(1, name);
        // Binding has to happen before viewPager is used below.
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        String[] title = new String[2];
        title[0] = "";
        title[1] = "";
        // Titles and pages pair by index, so the two titles line up with the two pages from
        // getViews.
        ViewPagerStringAdapter adapter = new ViewPagerStringAdapter(getViews(hosid, ksid, name), Arrays.asList(title));
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * List order sets tab order: doctors first, schedule second.
     */
    private ArrayList<BasePager2> getViews(String hosid, String ksid, String name) {
        ArrayList<BasePager2> views = new ArrayList<>();
        DeptDocsPage p = new DeptDocsPage(this, hosid, ksid, name);
        DeptSchedulePage p1 = new DeptSchedulePage(this, hosid, ksid, name);
        views.add(p);
        views.add(p1);
        return views;
    }
}
