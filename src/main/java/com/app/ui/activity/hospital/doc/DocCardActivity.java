/*
 * Shows a doctor's card. onCreate reads the doctor id from the arg0 extra and calls doRequest,
 * which loads the card until a DocFollow manager exists and sends the follow request after that.
 * Both requests answer through onBack, keyed by task type. A loaded card fills the header, the
 * three tab pages, the follow button and the service buttons, and can start an automatic follow. A
 * follow result updates the doctor's state and posts EventBus messages to other screens. The
 * adapter's pagers get this activity's onPause and onDestroy, and AppBarOffsetListener fades the
 * bar title as the header collapses.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.ChatLastDBManager;
import com.app.net.doc.DocCardInfo;
import com.app.net.doc.DocFollow;
import com.app.net.res.doc.DocInfo;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.action.BaseBarActivity;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.activity.hospital.consult.ConsultQuickActivity;
import com.app.ui.activity.hospital.order.OrderActivity;
import com.app.ui.activity.hospital.plus.PlusApplyActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.dialog.DialogDocShare;
import com.app.ui.empty.TextViewUtils;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.hospital.doc.DocCardDetailsPager;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.pager.hospital.doc.DocNoticePager;
import com.app.ui.pager.main.MainPager;
import com.app.ui.tag.IndexTag;
import com.app.ui.tag.NameTag;
import com.app.ui.tag.ValueTag;
import com.app.ui.view.bar.AppBarLayoutCustom;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.app.ui.view.tab.Tab;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 医生名片页
 */
public class DocCardActivity extends BaseBarActivity implements View.OnClickListener {

	@BindView(R.id.doc_iv)
	ImageView docIv;
	@BindView(R.id.doc_name_tv)
	TextView docNameTv;
	@BindView(R.id.doc_tag_tv)
	TextView docTagTv;
	@BindView(R.id.doc_hos_tv)
	TextView docHosTv;
	@BindView(R.id.doc_dept_tv)
	TextView docDeptTv; // 科室及医生职称
	@BindView(R.id.doc_grade_tv)
	TextView docGradeTv;// 医生评分
	@BindView(R.id.doc_grade_rb)
	RatingBar docGradeRb;
	@BindView(R.id.doc_service_tv)
	TextView docServiceTv;
	@BindView(R.id.doc_attention_tv)
	TextView docAttentioTv;
	@BindView(R.id.doc_msg_tv)
	TextView docMsgTv;

	@BindView(R.id.bar_title_tv)
	TextView barTitleTv;

	@BindView(R.id.bar_view)
	View barView;
	@BindView(R.id.collapsing_tool)
	CollapsingToolbarLayout collapsingTool;
	@BindView(R.id.bar_layout)
	AppBarLayoutCustom barLayout;
	@BindView(R.id.view_pager)
	ViewPagerNotSlide viewPager;
	@BindView(R.id.bar_attention_tv)
	TextView barAttentionTv;

	/**
	 * Set on the first offset callback, so the scrim duration and resource are applied only once
	 * per activity.
	 */
	private boolean init;// 标题栏折叠效果是否已初始化
	/**
	 * True when the arg1 extra is non-empty. It is read only after the card response arrives.
	 */
	private boolean isScan;// 扫码进入时自动关注
	private ViewPagerAdapter adapter;
	private TextView docCardRegistrationTv, docCardInquiryTv, docPlusTv;
	/**
	 * Created once in onCreate with the doctor id and never replaced.
	 */
	private DocCardInfo cardManager;
	/**
	 * Null until the first follow action. Once it is set, every later doRequest call sends the
	 * follow request instead of reloading the card.
	 */
	private DocFollow attentionManager;
	private DialogDocShare dialogDocShare;
	/**
	 * Assigned only by the card-load response in onBack. The view, tab and service setup all read
	 * it after that assignment.
	 */
	private DocInfo doc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_card1, true);
		// Must run before the listeners below, because barAttentionTv and docMsgTv are bound
		// fields and are still null until then.
		ButterKnife.bind(this);

		barAttentionTv.setOnClickListener(this);
		docMsgTv.setOnClickListener(this);
		findViewById(R.id.bar_back_tv).setOnClickListener(this);
		findViewById(R.id.bar_share_tv).setOnClickListener(this);// 分享

		// 挂号，问诊，加号，意见
		docCardRegistrationTv = (TextView) findViewById(R.id.doc_card_registration_tv);
		docCardRegistrationTv.setOnClickListener(this);
		docCardInquiryTv = (TextView) findViewById(R.id.doc_card_inquiry_tv);
		docCardInquiryTv.setOnClickListener(this);
		docPlusTv = (TextView) findViewById(R.id.doc_card_plus_tv);
		docPlusTv.setOnClickListener(this);
		findViewById(R.id.doc_card_report_tv).setOnClickListener(this);

		// The doctor id is required. Without it the screen closes before any manager is created or
		// any request is sent.
		String docId = getStringExtra("arg0");
		if (TextUtils.isEmpty(docId)) {
			Logger.log("DocCardActivity", "");
			finish();
			return;
		}
		// Any non-empty second extra counts as a scan entry. After the card loads, that entry
		// triggers attention() if the doctor is not yet followed.
		isScan = !TextUtils.isEmpty(getStringExtra("arg1"));
		cardManager = new DocCardInfo(this);
		cardManager.setDocId(docId);
		// attentionManager is still null here, so this first call always loads the card.
		doRequest();
	}

	@Override
	protected void doRequest() {
		// The branch depends only on whether attentionManager exists, not on which request failed
		// last. After any follow action, a repeated doRequest never reloads the card.
		if (attentionManager != null) {// 关注医生
			attentionManager.request();
		} else {// 加载医生名片
			cardManager.request();
		}
	}

	/**
	 * Must run after doc is set. It builds the pages from doc, attaches them to the Tab indicator
	 * and wires the indicator to the pager.
	 */
	public void setViewPager() {
		String[] titles = new String[3];
		titles[0] = "";
		titles[1] = "";
		titles[2] = "";
		adapter = new ViewPagerAdapter(getViews());
		viewPager.setAdapter(adapter);
		Tab tab = (Tab) findViewById(R.id.view_pager_indicator);
		tab.setTabTxt(titles);
		tab.setupWithViewPager(viewPager);
		tab.setTabDocCard();
		// The extra tag goes on index 2, which is the DocNoticePager page in getViews order.
		if (doc.isValid()) {
			tab.setTabDocCardTag(2, "");
		}
	}

	/**
	 * List order fixes the tab indexes: DocCardDetailsPager at 0, DocKnowPager at 1 and
	 * DocNoticePager at 2. The first gets the whole DocInfo, the second its doc part and the third
	 * only the id.
	 */
	private ArrayList<BasePager2> getViews() {
		ArrayList<BasePager2> views = new ArrayList<>();

		views.add(new DocCardDetailsPager(this, doc));// 详细资料
		views.add(new DocKnowPager(this, doc.doc));
		views.add(new DocNoticePager(this, doc.getDocId()));

		return views;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onBack(int taskType, Object data, String result, String msg) {
		switch (taskType) {
		case DocFollow.REQUEST_CODE:
			// Read before setHasFollow runs, so nothing that call changes can affect the id posted
			// to ChatActivity below.
			String followDocId = doc.getFolowId();
			doc.setHasFollow();
			setAttention();
			// DocsActivity is told the new state by type: 1 after following, 2 after unfollowing.
			NameTag msg1 = new NameTag();
			msg1.cls = DocsActivity.class;
			msg1.name = doc.getDocId();
			msg1.type = doc.getFollow() ? 1 : 2;// 关注或取消关注
			EventBus.getDefault().post(msg1);
			// After an unfollow, the stored chat record for this doctor is updated and
			// ChatActivity gets a type 3 message carrying the id read above. After a follow,
			// MainPager gets an IndexTag of type -1.
			if (!doc.getFollow()) {
				ChatLastDBManager.setUpdateDocAttention(doc.getDocId(), "");
				ValueTag msg_arg = new ValueTag();
				msg_arg.type = 3;
				msg_arg.name = followDocId;
				msg_arg.cls = ChatActivity.class;
				EventBus.getDefault().post(msg_arg);
			} else {
				IndexTag msg_int = new IndexTag();
				msg_int.type = -1;
				msg_int.cls = MainPager.class;
				EventBus.getDefault().post(msg_int);
			}
			loadingSucceed();
			break;
		case DocFollow.ERROR_CODE:
			loadingFailed();
			break;
		case DocCardInfo.REQUEST_CODE:
			// After the cast, the order matters: the pager is built and the header filled before
			// setServeOpen reads the service flags.
			doc = (DocInfo) data;
			setViewPager();
			setData();
			setAttention();
			setServeOpen();
			// 扫码进入且未关注时自动关注
			if (isScan && !doc.getFollow()) {
				attention();
			} else {
				loadingSucceed();
			}
			break;
		case DocCardInfo.ERROR_CODE:
			loadingFailed();
			break;
		}
		// The base onBack runs for every task type after this class's handling. It never receives
		// the caller's msg.
		super.onBack(taskType, data, result, "");
	}

	private void setData() {
		docTagTv.setVisibility(doc.doc.famous ? View.VISIBLE : View.GONE);// 医生头衔
		// A new listener is registered on each card load. The title is hidden below, and the
		// listener changes only its alpha.
		barLayout.setAppBarChangeListener(new AppBarOffsetListener());
		DocRes item = doc.doc;
		// 设置头像
		ImageLoader.loadImage(this, item.docAvatar, doc.doc.getDefaultDocIcon(),
				docIv);
		docNameTv.setText(item.docName);
		barTitleTv.setText(item.docName);
		barTitleTv.setVisibility(View.GONE);
		// The text shows the raw score and the bar shows half of it. For example, 8.6 displays as
		// "8.6" with 4.3 stars.
		float docScore = NumberUtils.toFloat(item.getDocScoure());// 评分
		docGradeTv.setText(String.valueOf(docScore));
		docGradeRb.setRating(docScore / 2);
		docServiceTv.setText(item.getServeNum());
		docAttentioTv.setText(item.getFansNum());
		docDeptTv.setText(item.deptName + "" + item.docTitle);
		docHosTv.setText(item.hosName);
		// A count of 0 shows the no-reviews prompt instead of a number. For example, "12" shows
		// 12.
		int commentNum = NumberUtils.toInt(doc.doc.commentNum, 0);
		if (commentNum != 0) {
			docMsgTv.setText(commentNum + "");
		} else {
			docMsgTv.setText("暂无评价  查看");
		}
	}

	/**
	 * 设置挂号、加号、问诊服务的开通状态
	 */
	private void setServeOpen() {
		// Runs before every isOpen query here. The same queries in onClick come later, after the
		// card has loaded.
		doc.initOpenBusiness();
		int drawableId = doc.isOpenRegistration() ? R.mipmap.doc_card_registration_true
				: R.mipmap.doc_card_registration_false;
		TextViewUtils.setTextWithDrawable(docCardRegistrationTv, drawableId,
				"", 1);

		drawableId = doc.isOpenPlusn() ? R.mipmap.doc_card_plus_true
				: R.mipmap.doc_card_plus_false;
		TextViewUtils.setTextWithDrawable(docPlusTv, drawableId, "", 1);

		boolean isInquiryDrawable = doc.isOpenInquiry();
		int colorId = isInquiryDrawable ? 0xff4a90e2 : 0xff999999;
		docCardInquiryTv.setBackgroundColor(colorId);
		// When inquiry is closed, only the background changes and the button keeps its previous
		// text.
		if (!isInquiryDrawable) {
			return;
		}
		// The price is divided by 100 before formatting. For example, a price string of 2500
		// becomes 25.0.
		double money = NumberUtils.toDouble(doc.isOpenInquiryPrice()) / 100;
		docCardInquiryTv.setText("" + MoneyFormatUtil.format(money));
	}

	/**
	 * 设置关注按钮状态
	 */
	private void setAttention() {
		// The drawable is chosen from the doctor's current follow flag. onBack calls this again
		// after every follow response.
		int drawableId = doc.getFollow() ? R.drawable.attention_true_bg
				: R.drawable.attention_false_bg;
		String str = doc.getFollow() ? "" : "";
		TextViewUtils.setTextWithDrawable(barAttentionTv, drawableId, str, 0);
	}

	/**
	 * 业务处理关注
	 */
	private void attention() {
		// Created on the first tap or scan follow. From then on, doRequest routes to it instead of
		// reloading the card.
		if (attentionManager == null) {
			attentionManager = new DocFollow(this);
		}
		// Toggles by current state: a followed doctor is unfollowed and any other is followed.
		// Both results return through DocFollow.REQUEST_CODE in onBack.
		if (doc.getFollow()) {// 原先已关注
			attentionManager.unfollow(doc.doc.id);
			attentionManager.request();
		} else {
			attentionManager.follow(doc.doc.id);
			attentionManager.request();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doc_msg_tv:// 评论
			ActivityNavigator.startActivity(DocEvaluatesActivity.class,
					doc.doc);
			break;
		case R.id.bar_attention_tv:// 关注
			attention();
			break;
		case R.id.bar_back_tv:// 返回
			onBackPressed();
			break;
		case R.id.bar_share_tv:// 分享
			// Created on the first tap and reused later. It keeps the doctor it was given at
			// creation.
			if (dialogDocShare == null) {
				dialogDocShare = new DialogDocShare(this);
				dialogDocShare.setDoc(doc.doc);
			}
			dialogDocShare.show();
			break;

		case R.id.doc_card_report_tv:// 意见
			ToastUtils.showToast("");
			break;

		case R.id.doc_card_registration_tv:// 挂号
			// OrderActivity is opened with no doctor arguments.
			if (doc.isOpenRegistration()) {
				ActivityNavigator.startActivity(OrderActivity.class);
			} else {
				ToastUtils.showToast("该医生暂不提供该服务");
			}
			break;

		case R.id.doc_card_inquiry_tv:// 问诊
			if (doc.isOpenInquiry()) {
				// Passes "1", the doctor id and the doctor name, in that order.
				ActivityNavigator.startActivity(ConsultQuickActivity.class,
						"1", doc.getDocId(), doc.getDocName());

			} else {
				ToastUtils.showToast("");
			}
			break;

		case R.id.doc_card_plus_tv:// 加号
			if (doc.isOpenPlusn()) {
				// Applying needs a signed-in patient. Without one, LoginActivity opens and the
				// apply screen is not shown.
				if (baseApplication.getPat() != null) {
					ActivityNavigator.startActivity(PlusApplyActivity.class, "",
							doc.doc);
				} else {
					ActivityNavigator.startActivity(LoginActivity.class);
					ToastUtils.showToast("");
				}
			} else {
				ToastUtils.showToast("该医生暂不提供该服务");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// adapter stays null until the card has loaded, so no pager callbacks run before then.
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.basePagers.size(); i++) {
			adapter.basePagers.get(i).onPause();
		}
	}

	@Override
	protected void onDestroy() {
		// super.onDestroy runs on both paths. When pages exist, they are destroyed first.
		if (adapter == null) {
			super.onDestroy();
			return;
		}
		for (int i = 0; i < adapter.basePagers.size(); i++) {
			adapter.basePagers.get(i).onDestroy();
		}
		super.onDestroy();
	}

	/**
	 * Fades the bar title as the header scrolls and sets the scrim once, guarded by the outer init
	 * flag.
	 */
	class AppBarOffsetListener implements AppBarLayoutCustom.OffsetChangedListener {

		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset, int maxScroll,
				int leftRightPadding) {
			if (!init) {
				init = true;
				collapsingTool.setScrimAnimationDuration(200);
				collapsingTool.setContentScrimResource(R.color.colorff);
			}
			// The ratio of the two values becomes the title alpha. For example, maxScroll -60 with
			// leftRightPadding 120 gives 0.5.
			float alpha = (float) Math.abs(maxScroll) / leftRightPadding;
			barTitleTv.setAlpha(alpha);
		}
	}
}
