/*
 * Shows a paged list of health information items for one module id, fetched by an
 * InformationNewsTask that reports back through onBack. createContentView builds the list and
 * adapter, creates the task and sends the first request. Pull-to-refresh resets the task's page
 * before requesting again, while load-more requests the next page. A result with id 300 replaces
 * the adapter data on the first page and is appended on later pages.
 */
package com.app.ui.pager.health;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.net.information.InformationNewsTask;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.main.HealthInformationAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/** 
 * 
 * 健康资讯列表
 *
 */
public class HealthInfoPager extends BasePager2 {

	TextView emptyView;
	private String keyword;
	private RefreshMoreList listView;
	private HealthInformationAdapter adapter;
	private InformationNewsTask request;

	/**
	 * @param keyword   模块Id----选取健康资讯显示列表的标识
	 */
	public HealthInfoPager(BaseActivity activity, String keyword) {
		super(activity, true);
		this.keyword = keyword;
	}

	@Override
	protected View createContentView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.view_list,null);
		// 刷新可添加更多控件
		listView = (RefreshMoreList) view.findViewById(R.id.lv);
		emptyView = (TextView) view.findViewById(R.id.empty_tv);
		
		listView.setOnLoadingListener(new LoadListener());
		adapter = new HealthInformationAdapter();
		adapter.setShowSpace(true);
		listView.setAdapter(adapter);

		// 资讯集合
		request = new InformationNewsTask(this);
		// The keyword passed to the constructor becomes the task's module id, so every page
		// requested by this pager is for that one module.
		request.setModuleId(keyword);

		// The first request goes out while the view is being built, so the task must already exist
		// here because onRetry calls it directly.
		onRetry();
		return view;
	}

	@Override
	public void onRetry() {
		request.request();
	}

	@Override
	public void onBack(int id, Object data, String defaultMessage, String url) {
		switch (id) {
		case 300:
			List healtRes = (List) data;
			if (healtRes == null) {
				healtRes = new ArrayList<>();
			}
			// The task's page state at callback time picks the path: a first-page result (after a
			// pull-to-refresh resetPage) replaces the rows, and any later page is added to the
			// end.
			if (request.isFirstPage()) {
				adapter.setData(healtRes);
			} else {
				adapter.addAll(healtRes);
			}
			listView.setLoadMore(request.hasNextPage());
			// 显示暂无数据
			if (request.isFirstPage() && healtRes.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			hideLoadingLayout();
			break;
		default:
			super.stopLoading();
			break;
		}
		// The refresh or load-more indicator is finished for every callback id, including failures
		// handled by stopLoading.
		listView.OnRenovationComplete();
		super.onBack(id, data, defaultMessage, url);
	}

	/**
	 * 上下拉刷新事件
	 */
	class LoadListener implements RefreshMoreList.OnLoadingListener {

		@Override
		public void onLoading(boolean fromTop) {
			if (fromTop) {
				// Resetting before the request makes the next response count as the first page, so
				// onBack replaces the list instead of appending.
				request.resetPage();

			}
			HealthInfoPager.this.onRetry();
		}
	}
}
