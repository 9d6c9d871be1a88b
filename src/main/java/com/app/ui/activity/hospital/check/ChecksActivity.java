/*
 * Shows a patient's report lists split into three time-range tabs. onCreate reads a type code and
 * a patient object from the intent, builds one ChecksPager per range from them, links the tab
 * strip to the pager, then sets the bar title from the type.
 */
package com.app.ui.activity.hospital.check;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.pager.hospital.check.ChecksPager;
import com.gj.eye.patient.R;

/**
 * 检查项目
 * **/
public class ChecksActivity extends NormalActionBar {
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.view_pager_indicator)
	TabLayout viewPagerIndicator;
	private ViewPagerStringIconAdapter adapter;
	public String type;
	private IllPatRes patRes; 

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); setContentView(R.layout.activity_checks);ButterKnife.bind(this);
		setBarColor();setBarBack();
		// type must be read before setupViewPager, because each pager receives it when created;
		// otherwise the pagers get null.
		type=getStringExtra("arg0");
		patRes=(IllPatRes) getObjectExtra("bean");
		setupViewPager(viewPager);
		// Any type other than "1" or "2" leaves the title empty.
		String title="";
		if("1".equals(type)) title="检查报告单";
		if("2".equals(type)) title="检验报告单";
		setBarTvText(1,title);
	}

	public void setupViewPager(ViewPager viewPager) {
		adapter = new ViewPagerStringIconAdapter();
		// The int argument is the range index: 0 for within one month, 1 for the last three
		// months, 2 for three to six months.
		adapter.addItem(new ChecksPager(this,type,0,patRes), "一个月内", 0);
		adapter.addItem(new ChecksPager(this,type,1,patRes), "近三个月", 0);
		adapter.addItem(new ChecksPager(this,type,2,patRes), "三至六个月", 0);
		viewPager.setAdapter(adapter);
		// This runs after setAdapter so the tabs take their labels from the adapter's items.
		viewPagerIndicator.setupWithViewPager(viewPager);
	}
}
