/*
 * Shows the information tab: a list of health news under a header with an ad banner and three
 * shortcuts. onViewCreated builds the list and header, then requests data through
 * InformationHomeManager. The reply in OnBack fills both the banner and the adapter in one step,
 * and pull-to-refresh or load-more repeat the same request.
 */
package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.app.net.manager.other.information.InformationHomeManager;
import com.app.net.res.other.information.InformationHomeRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.WebViewActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.information.InformationsActivity;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.ui.adapter.main.HealthInformationAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.banner.BannerRl;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 首页-资讯
 *
 */
public class MainInformationPager extends BaseViewPager implements View.OnClickListener {
	private RefreshMoreList lv;
	private HealthInformationAdapter adapter;
	private InformationHomeManager manger;//健康资讯
	private BannerRl bannerRl;// 广告
	/**
	 * 构造函数
	 * @param baseActivity 基类
	 */
	public MainInformationPager(BaseActivity baseActivity) {
		super(baseActivity,true);
	}

	@Override
	protected View onViewCreated() {
		View view= LayoutInflater.from(baseActivity).inflate(R.layout.view_list,null);
		lv=(RefreshMoreList)view.findViewById(R.id.lv);
		lv.setOnLoadingListener(new LoadingListener());
		// The header is added before setAdapter, so it sits above the news rows.
		addHead(lv);
		adapter=new HealthInformationAdapter();
		lv.setAdapter(adapter);
		manger=new InformationHomeManager(this);
		doRequest();
		return view;
	}
	/**
	 * 加头部 //广告[1] 健康档案，健康百科 [2]
	 */
	private void addHead(ListView lv) {
		View view=LayoutInflater.from(baseActivity).inflate(R.layout.main_information_head, null);
		bannerRl=(BannerRl)view.findViewById(R.id.banner_rl);
		view.findViewById(R.id.health_record_tv).setOnClickListener(this);//健康档案
		view.findViewById(R.id.health_information_tv).setOnClickListener(this);//健康百科
		view.findViewById(R.id.information_more_tv).setOnClickListener(this);//更多
		lv.addHeaderView(view);
	}

	@Override
	public void doRequest() {
		manger.doRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.health_record_tv://健康档案
				// Only the health record entry needs a logged-in user; the other two shortcuts
				// open without a check.
				Pat logUser= baseApplication.getUser_2();
				if (logUser==null) {
					ToastUtils.showToast ("请登录");
					ActivityNavigator.startActivity(LoginActivity.class);
				} else {
					ActivityNavigator.startActivity(RecordsActivity.class);
				}
				break;
			case R.id.health_information_tv://健康百科
				String url="https://health.example/WeChat/jkbk/?from=singlemessage&isappinstalled=0#/home";
				// Opens a fixed web page in WebViewActivity, passing the title first and the
				// address second.
				ActivityNavigator.startActivity(WebViewActivity.class,"健康百科",url);
				break;
			case R.id.information_more_tv://更多
				ActivityNavigator.startActivity(InformationsActivity.class);
				break;
		}
	}

	@Override
	public void OnBack(int what, Object baseData, String error, String debug) {
		switch (what) {
			case 300://资讯
				// One InformationHomeRes carries both the banner ads and the news list; any other
				// reply code marks loading as failed.
				InformationHomeRes info=(InformationHomeRes)baseData;
				bannerRl.setData(info.adSettingPage,true );
				adapter.setData(info.newsPage);
				loadingSucceed ();
				break;
			default:
				loadingFailed ();
				break;
		}
		// Refresh ends on success and failure alike.
		lv.OnRenovationComplete ();
		super.OnBack(what, baseData, error, debug);
	}

	class LoadingListener implements RefreshMoreList.OnLoadingListener{
		@Override
		public void onLoading(boolean isLoadMore) {
			// isLoadMore is not read, so both gestures reload the same data.
			doRequest ();
		}
	}
}
