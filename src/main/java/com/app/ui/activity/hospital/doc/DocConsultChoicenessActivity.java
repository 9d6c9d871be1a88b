/*
 * Uses a QueryConsultChoicenessPager built from the arg0 extra as the whole content view, then
 * sets up the bar title, back action and bar color.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.pager.hospital.query.QueryConsultChoicenessPager;

/**
 * 问答精选界面
 * 
 */
public class DocConsultChoicenessActivity extends NormalActionBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QueryConsultChoicenessPager p = new QueryConsultChoicenessPager(this,
				getStringExtra("arg0"));
		setContentView(p.getView());

		setBarTvText(1, "");
		setBarBack();
		setBarColor();
	}

}
