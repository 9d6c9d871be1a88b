package com.app.ui.pager.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * Shows three tabs, each a separate MainMePager, inside a ViewPager whose TabLayout indicator
 * builds its tabs from the adapter.
 */
public class TabbedPager extends BasePager2 {
	private ViewPager pager;

	public TabbedPager(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected View createContentView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.test_three_tab, null);
		TabLayout indicator = (TabLayout) view.findViewById(R.id.view_pager_indicator);
		pager = (ViewPager) view.findViewById(R.id.view_pager);
		// Pages and titles are built as two lists of three in the same order, so the title at each
		// position belongs to the page at that position.
		ViewPagerStringAdapter adapter = new ViewPagerStringAdapter(createRootView(), buildTitles());
		pager.setAdapter(adapter);
		// Called after setAdapter so the indicator can create one tab per adapter page and stay in
		// step with swipes.
		indicator.setupWithViewPager(pager);
		return view;
	}

	private ArrayList<BasePager2> createRootView() {
		ArrayList<BasePager2> list = new ArrayList<>();
		list.add(new MainMePager(activity));
		list.add(new MainMePager(activity));
		list.add(new MainMePager(activity));
		return list;
	}

	private ArrayList<String> buildTitles() {
		ArrayList<String> list = new ArrayList<>();
		list.add("");
		list.add("");
		list.add("");
		return list;
	}
}
