/*
 * A screen with an action bar titled 预约挂号 whose two rows each open WebViewActivity with their own
 * title and doctor-list page. ButterKnife routes taps on those rows to onClick.
 */
package com.app.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityNavigator;

public class OrderActivity extends NormalActionBar {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		setBarColor();
		setBarBack();
		setBarTvText(1, "预约挂号");
		// Binding runs after setContentView, so the views named in @OnClick already exist when
		// ButterKnife looks them up.
		ButterKnife.bind(this);
	}

	@Override
	@OnClick({R.id.order_doc_ll,R.id.order_center_ll})
	public void onClick(View view) {
		// The parent handler runs first for every tap. The switch then adds navigation only for
		// the two bound row ids.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.order_doc_ll:
			ActivityNavigator.startActivity(WebViewActivity.class, "眼科名医门诊", "https://wechat.clinic.example/WeChat/app/#/docList/3546");
			break;
		case R.id.order_center_ll:
			ActivityNavigator.startActivity(WebViewActivity.class, "眼科中心门诊", "https://wechat.clinic.example/WeChat/app/index.html#/docList/4904");
			break;
		default:
			break;
		}
	}

}
