/*
 * Builds the home tab: a refreshable list whose header holds an ad banner, an action button, a
 * news ticker and shortcut tiles, and whose rows show knowledge articles. On creation it draws any
 * cached HomeVo at once, then asks HomeManager for fresh data. The reply arrives in OnBack, is
 * cached under CacheKey.HOME and drawn by setData. Header clicks go through onClick(View), which
 * hands most ids to onClick(int, Object), where a missing user is sent to login first. KnowEvent
 * messages patch like and read counts in the adapter, and onDestory releases the media player and
 * the EventBus registration taken in onViewCreated.
 */
package com.app.ui.pager.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.manager.eye.home.HomeManager;
import com.app.net.manager.eye.ill.IllEyeFundusDetailsManager;
import com.app.net.manager.eye.ill.IllEyeTraumaDetailsManager;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.eye.home.Action;
import com.app.net.res.eye.home.HomeVo;
import com.app.net.res.eye.home.News;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.ui.activity.X5WebActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.eye.doc.DocKnowActivity;
import com.app.ui.activity.eye.doc.DocKnowPlateActivity;
import com.app.ui.activity.eye.doc.DocsIllActivity;
import com.app.ui.activity.eye.ill.EyeIllFundusActivity;
import com.app.ui.activity.eye.ill.EyeIllSubmitCompleteActivity;
import com.app.ui.activity.eye.ill.EyeIllTraumaActivity;
import com.app.ui.activity.eye.news.NewsActivity;
import com.app.ui.activity.help.HelpActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.consult.ConsultQuickActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocSearchActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.activity.hospital.registered.HospitaOptionlActivity;
import com.app.ui.adapter.eye.minedoc.DocKnowAdapter;
import com.app.ui.dialog.DialogSubscribe;
import com.app.ui.event.eye.KnowEvent;
import com.app.ui.pager.know.BaseknowPager;
import com.app.ui.view.banner.BannerRl;
import com.app.ui.view.banner.TextBannerView;
import com.app.ui.view.list.ListRefreshCustom;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.MediaManager;
import com.app.zxing.activity.CaptureActivity1;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */
public class MainHomePager extends BaseknowPager implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListRefreshCustom lv;
	private BannerRl bannerRl;
	private TextView countTv;
	private View actionRl;
	private ImageView actionIv;
	private TextView actionTv;
	private TextView actionTagTv;
	private TextBannerView textBannerView;
	private View homeTextBannerLl;
	/**
	 * Created on the first registration-tile click and reused for later clicks.
	 */
	private DialogSubscribe dialogSubscribe;
	/**
	 * Created only when the fundus tile is first clicked, then reused; its replies come back
	 * through OnBack.
	 */
	private IllEyeFundusDetailsManager illEyeFundusDetailsManager;//眼底
	private IllEyeTraumaDetailsManager illEyeTraumaDetailsManager;//外伤
	/**
	 * Shared by the list, the refresh listener and the KnowEvent handler; setAllStop is called on
	 * it before leaving for an article and before each reload.
	 */
	private DocKnowAdapter adapter;
	/** 首页manager **/
	private HomeManager homeManager;
	/**
	 * 构造函数
	 * @param baseActivity 基类
	 */
	public MainHomePager(BaseActivity baseActivity) {
		super(baseActivity,true);
	}

	@Override
	protected View onViewCreated() {
		View view= LayoutInflater.from(baseActivity).inflate(R.layout.pager_main_home, null);
		lv=view.findViewById(R.id.lv);
		lv.setHeadType(1);
		lv.setOnItemClickListener(this);
		// setHead must run before setData below, because setData writes into header views that
		// setHead looks up.
		setHead();
		adapter=new DocKnowAdapter(this);
		lv.setAdapter(adapter);
		lv.setOnLoadingListener(new OnLoading());
		homeManager=new HomeManager(this);

		// Cached data is drawn before the network call so the page is not blank while waiting; the
		// reply later replaces it through the same setData.
		HomeVo home= (HomeVo) CacheKey.get(CacheKey.HOME);
		if(home!=null) {
			setData(home);
		}
		doRequest();
		// Registered here and unregistered in onDestory, so onBack(KnowEvent) only receives events
		// between those two calls.
		EventBus.getDefault ().register (this);
		return view;
	}

	@Override
	public void doRequest() {
		// The result is not returned here; it arrives asynchronously in OnBack under the home
		// response code.
		homeManager.doRequest();
	}

	/**
	 * 加头部
	 */
	private void setHead() {
		// Inflated without a parent and attached to the list as a header at the end of this
		// method, so it scrolls with the rows.
		View head= LayoutInflater.from(baseActivity).inflate(R.layout.main_home_head,null);
		bannerRl=head.findViewById(R.id.banner_rl);

		countTv = head.findViewById(R.id.home_coun_tv);
		actionRl=head.findViewById(R.id.home_action_rl);
		actionIv=head.findViewById(R.id.home_action_iv);
		actionTv=head.findViewById(R.id.home_action_tv);
		actionTagTv=head.findViewById(R.id.home_action_tag_tv);
		// A click on the action row falls through to onClick(int, Object) with the view's tag,
		// which setAction fills with the link.
		actionRl.setOnClickListener(this);
		textBannerView=head.findViewById(R.id.home_text_banner_view);
		homeTextBannerLl=head.findViewById(R.id.home_text_banner_ll);
		textBannerView.setOnClickListener(this);


		head.findViewById(R.id.home_eye_ill_rl).setOnClickListener(this);//眼底
		head.findViewById(R.id.home_eye_trauma_rl).setOnClickListener(this);//外伤
		head.findViewById(R.id.home_pat_ill_rl).setOnClickListener(this);//眼疾会诊(DocsIllActivity)
		head.findViewById(R.id.home_inquire_doc_rl).setOnClickListener(this);//问诊(未开放)
		head.findViewById(R.id.home_registration_rl).setOnClickListener(this);//预约挂号

		head.findViewById(R.id.home_doc_msg_tv).setOnClickListener(this);//医生知识板块
		head.findViewById(R.id.home_scan_iv).setOnClickListener(this);//扫描
		head.findViewById(R.id.home_msg_iv).setOnClickListener(this);//消息
		head.findViewById(R.id.home_search_ll).setOnClickListener(this);//搜索医生
		head.findViewById(R.id.home_consult_rl).setOnClickListener(this);//快速问诊

		head.findViewById(R.id.home_hospital_guide_tv).setOnClickListener(this);//医院导航
		head.findViewById(R.id.home_registration_tv).setOnClickListener(this);//预约挂号
		head.findViewById(R.id.home_queue_tv).setOnClickListener(this);//候诊信息
		head.findViewById(R.id.home_pay_tv).setOnClickListener(this);//门诊缴费
		head.findViewById(R.id.home_check_tv).setOnClickListener(this);//我的检查
		head.findViewById(R.id.home_hospitalized_tv).setOnClickListener(this);//我的住院
		head.findViewById(R.id.home_guide_tv).setOnClickListener(this);//就诊指南
		head.findViewById(R.id.home_more_tv).setOnClickListener(this);
		lv.addHeaderView(head);
	}
	/**
	 * Called with both cached and fresh data, so each section is explicitly shown or hidden on
	 * every call instead of keeping state from an earlier HomeVo.
	 */
	private void setData(HomeVo home) {
		countTv.setVisibility(View.GONE);

		bannerRl.setData(home.adsettings,true);
		Action action=home.getAction();
		setAction(action);//1.动作按键
		List<News> newsList=home.newsList;
		// A null or empty news list hides the whole ticker row rather than showing an empty
		// banner.
		if(!(newsList==null||newsList.size()==0)){
			homeTextBannerLl.setVisibility(View.VISIBLE);
			textBannerView.setData(newsList);
		}else{
			homeTextBannerLl.setVisibility(View.GONE);
		}
		List<DocKnowRes> kows=home.knowledge;

		adapter.setData(kows);
		// Called here too, so drawing cached data alone already ends the loading state.
		loadingSucceed ();
	}
	/**
	 * A null action hides the button; otherwise name, icon (home_eye_more as placeholder) and link
	 * are filled, and the badge shows only when iconBadge is neither null nor empty.
	 */
	private void setAction(Action action){
		if(action==null){
			actionRl.setVisibility(View.GONE);
		}else{
			actionTv.setText(action.iconName);
			ImageLoader.loadImage(baseActivity, action.iconUrl,
					R.mipmap.home_eye_more,
					actionIv);
			String iconBadge=action.iconBadge;
			actionTagTv.setText(iconBadge);
			actionTagTv.setVisibility(TextUtils.isEmpty(iconBadge) ? View.GONE : View.VISIBLE);
			// The link is stored as the view tag; the home_action_rl case in onClick(int, Object)
			// reads it back and opens it in X5WebActivity.
			actionRl.setTag(action.linkUrl);
			actionRl.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setAllStop();
		// The item is taken from the parent rather than the adapter, so the list resolves the
		// header offset in position.
		DocKnowRes doc=(DocKnowRes) parent.getItemAtPosition(position);
		ActivityNavigator.startActivity(DocKnowActivity.class, "1",doc);
	}

	@Override
	public void onClick(View v) {
		// Only the guide and more ids are handled here without a login check; every other id,
		// together with the view's tag, goes to onClick(int, Object).
		int id=v.getId();
		switch (id) {
			case R.id.home_guide_tv://就诊指南
				ActivityNavigator.startActivity(HelpActivity.class,"2");

				break;
			case R.id.home_more_tv:
				break;
			default:
				onClick(id, v.getTag());
				break;
		}
	}

	/**需登录后的点击处理
	 *
	 */
	public void onClick(int id, Object tag){
		// Every id reaching this method needs a logged-in user; without one a toast shows, login
		// opens and the click does nothing else.
		if (baseApplication.getUser_2()==null) {
			ToastUtils.showToast ("请登录");
			ActivityNavigator.startActivity(LoginActivity.class);
			return;
		}
		switch (id) {
			case R.id.home_scan_iv://扫描
				ActivityNavigator.startActivity(CaptureActivity1.class);
				break;
			case R.id.home_msg_iv://消息
				baseActivity.functionNotOpened ();
				break;
			case R.id.home_search_ll://搜索医生
				ActivityNavigator.startActivity(DocSearchActivity.class);
				break;
			case R.id.home_registration_rl://预约挂号
				if(dialogSubscribe==null){
					dialogSubscribe=new DialogSubscribe(baseActivity);
				}
				dialogSubscribe.show();
				break;
			case R.id.home_inquire_doc_rl://智能问诊
				baseActivity.functionNotOpened ();
				break;
			case R.id.home_consult_rl://快速问诊(ConsultQuickActivity)
				ActivityNavigator.startActivity(ConsultQuickActivity.class,"0");
				break;
			case R.id.home_eye_ill_rl://眼底
				// The fundus flow first asks the server for existing details behind a progress
				// dialog; OnBack then opens either the empty form or the completed-submission
				// page.
				if(illEyeFundusDetailsManager==null){
					illEyeFundusDetailsManager=new IllEyeFundusDetailsManager(this);
				}
				illEyeFundusDetailsManager.setDateFundus();
				this.dialogShow();
				illEyeFundusDetailsManager.doRequest();
				break;
			case R.id.home_pat_ill_rl://眼疾会诊(DocsIllActivity)
				ActivityNavigator.startActivity(DocsIllActivity.class);
				break;
			case R.id.home_action_rl:
				//动作按键
				String actionName=actionTv.getText().toString();
				// Reads the link that setAction stored on this view.
				String linkUrl=(String)actionRl.getTag();
				Logger.log("URL",linkUrl);
				ActivityNavigator.startActivity(X5WebActivity.class, "1013",linkUrl);

				break;
			case R.id.home_eye_trauma_rl://外伤
				break;
			case R.id.home_text_banner_view:
				//跳转更多公告
				ActivityNavigator.startActivity(NewsActivity.class);
				break;

			case R.id.home_doc_msg_tv://医生知识板块
				ActivityNavigator.startActivity(DocKnowPlateActivity.class);
				break;
			case R.id.home_hospital_guide_tv://医院导航
				ActivityNavigator.startActivity(GuideActivity.class);
				break;
			case R.id.home_registration_tv://预约挂号
				ActivityNavigator.startActivity(HospitaOptionlActivity.class,"2");
				break;
			case R.id.home_queue_tv://候诊信息
				// The four visit shortcuts share HospitaliPatQueryActivity and differ only in the
				// string argument passed to it.
				ActivityNavigator.startActivity(HospitaliPatQueryActivity.class,"4");
				break;
			case R.id.home_pay_tv://门诊缴费
				ActivityNavigator.startActivity(HospitaliPatQueryActivity.class,"1");
				break;
			case R.id.home_check_tv://我的检查
				ActivityNavigator.startActivity(HospitaliPatQueryActivity.class,"3");
				break;
			case R.id.home_hospitalized_tv://我的住院
				ActivityNavigator.startActivity(HospitaliPatQueryActivity.class,"2");
				break;
			default:
				// Ids not listed above open a doctor card when the clicked view carries a String
				// tag; instanceof is already false for null.
				if(tag!=null&&tag instanceof String) {
					ActivityNavigator.startActivity(DocCardActivity.class, (String) tag);
				}
				break;
		}
	}

	@Override
	public void OnBack(int what, Object baseData, String error, String debug) {
		// Dismissed for every reply, because the fundus request opened the dialog before sending.
		dialogDismiss();//去掉菊花
		switch (what) {
			case 56603://首页
				loadingSucceed ();
				HomeVo home=(HomeVo)baseData;
				// Caching before drawing means the next onViewCreated can show this data
				// immediately.
				CacheKey.put(CacheKey.HOME, home);
				setData(home);
				lv.onRefreshComplete();
				break;
			case 800://眼底
				// The error is cleared so super.OnBack receives an empty message for this reply.
				error="";
				// A null body means there is no earlier record, so the blank form opens; otherwise
				// the saved details go to EyeIllSubmitCompleteActivity with "1".
				if(baseData==null){
					ActivityNavigator.startActivity(EyeIllFundusActivity.class);
				}else{
					IllEyeFundusDetailsRes eye=(IllEyeFundusDetailsRes)baseData;
					ActivityUtile
							.startActivitySerializable(
									EyeIllSubmitCompleteActivity.class, "1",eye);
				}
				break;
			case 708://外伤(EyeIllTraumaActivity)
				error="";
				// Same pattern as the fundus case, but the form is EyeIllTraumaActivity and the
				// completed page gets "2".
				if(baseData==null){
					ActivityNavigator.startActivity(EyeIllTraumaActivity.class);
				}else{
					IllEyeTraumaDetailsRes eye=(IllEyeTraumaDetailsRes)baseData;
					ActivityUtile
							.startActivitySerializable(
									EyeIllSubmitCompleteActivity.class, "2",eye);
				}
				break;
			case 56604:
				lv.onRefreshComplete();
				break;
			// Any reply code not listed marks the page as failed.
			default:
				loadingFailed ();
				break;
		}
		// Ends the refresh animation on every reply, success or not.
		lv.onRefreshComplete();
		super.OnBack(what, baseData, error, debug);
	}

	class OnLoading implements ListRefreshCustom.OnLoadingListener{

		@Override
		public void onLoading(boolean isLoadMore) {
			adapter.setAllStop();
			doRequest();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(KnowEvent event) {
		// Only events tagged with this class name are handled: type -1 updates both counts, 0 only
		// likes, 1 only reads, and other types are dropped.
		if(event.toCompareTag(getClass().getName ())){
			switch (event.type) {
				case -1:
					adapter.setLikesOrReads(event.knowledgeId,event.countLike,event.countRead);
					break;
				case 0:
					adapter.setitemLikes(event.knowledgeId,event.countLike);
					break;
				case 1:
					adapter.setitemReads(event.knowledgeId,event.countRead);
					break;
			}
		}
	}
	@Override
	public void onDestory() {
		// Besides the base cleanup, stops the shared media player and drops the EventBus
		// registration so no further KnowEvent reaches this pager.
		super.onDestory();
		MediaManager.getInstance().onDestroy();
		EventBus.getDefault ().unregister (this);
	}
}
