/*
 * Shows a single doctor article in a web view, with a header of the doctor's details, a follow
 * toggle and a share popup. onCreate reads the article id and requests ArticleDetailTask. The tag
 * 300 reply in onBack stores the result in articleVo, fills the header and body, and posts an
 * ItemTag so list screens can update the read count. Follow and unfollow go through DocFollow, and
 * unfollow needs confirmation in a dialog first. Most click branches read articleVo, which is only
 * set once that reply has arrived.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.callback.ApiConfig;
import com.app.net.doc.DocFollow;
import com.app.net.doc.article.ArticleDetailTask;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.doc.article.DocArticle;
import com.app.net.res.doc.article.DocArticleVo;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.web.BaseWebActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.popupview.ContentPopupWindow;
import com.app.ui.tag.ItemTag;
import com.app.ui.view.web.WebViewFly;
import com.app.utiles.date.DateUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.share.ShareHelper;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

public class DocArticleDetailActivity extends BaseWebActivity {
	@BindView(R.id.doc_avter_iv)
	ImageView   docAvterIv;
	@BindView(R.id.doc_name_tv)
	TextView    docNameTv;
	@BindView(R.id.doc_title_tv)
	TextView    docTitleTv;
	@BindView(R.id.doc_hos_tv)
	TextView    docHosTv;
	@BindView(R.id.doc_dept_tv)
	TextView    docDeptTv;
	@BindView(R.id.art_title_tv)
	TextView    artTitleTv;
	@BindView(R.id.art_recommand_tv)
	TextView    artRecommandTv;
	@BindView(R.id.art_time_tv)
	TextView    artTimeTv;
	@BindView(R.id.art_bar_ll)
	LinearLayout artBarLl;
	@BindView(R.id.read_num_tv)
	TextView    readNumTv;
	@BindView(R.id.doc_focus_tv)
	TextView    docFocusTv;
	@BindView(R.id.content_lt)
	LinearLayout      contentLt;


	/**
	 * 文章信息
	 */
	DocArticleVo     articleVo;
	/**
	 * Created on the first showShareView call and reused afterwards.
	 */
	ContentPopupWindow popupWindows;


	String artid;
	/**
	 * Created on the first follow tap; onDialogLeftOption relies on it, and the dialog can only
	 * open from that same tap path.
	 */
	private DocFollow docAttentionManager;

	@Override
	@OnClick({R.id.doc_focus_tv, R.id.doc_rt})
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
			case R.id.doc_rt:
				// Opens the doctor's card and closes this screen, so going back does not return
				// here.
				ActivityNavigator.startActivity(DocCardActivity.class, articleVo.userDocVO.id);
				finish();
				break;
			case R.id.doc_focus_tv:
				// A null patient means nobody is logged in; the user is sent to login instead of
				// following.
				if (baseApplication.getPat() == null) {
					ToastUtils.showToast("请先登录");
					ActivityNavigator.startActivity(LoginActivity.class);
					return;
				}

				if (docAttentionManager == null) {
					docAttentionManager = new DocFollow(this);
				}
				//取消关注
				if (articleVo.getFollow()) {
					// The confirmation dialog is built once and reused; onDialogLeftOption below
					// sends the unfollow request.
					if (dialogFunctionSelect == null) {
						dialogFunctionSelect = new DialogFunctionSelect(this);
						dialogFunctionSelect.setCountGravity(Gravity.CENTER);
						dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
						dialogFunctionSelect.setTexts("取消关注？", "取消关注后你无法再收到医生的停诊通知、关怀随访、精选文章...", "确定取消", "我再想想");
					}
					dialogFunctionSelect.show();
				} else {
					// Shows a progress dialog that onBack dismisses on either
					// DocFollow.REQUEST_CODE or DocFollow.ERROR_CODE.
					docAttentionManager.follow(articleVo.userDocVO.id);
					docAttentionManager.request();
					dialogShow();
				}

				break;
			case R.id.share_cnacel_tv:
			case R.id.share_view:
				// Both the cancel text and the popup backdrop close the share popup.
				popupWindows.dismiss();
				break;

			case R.id.wx_circle_tv:
				// The link is articleUrl plus the article id, and URL-type articles get the fixed
				// label. A description longer than 50 characters is cut to its first 50 (an
				// 80-character remark becomes 50), and a null or empty one is passed on unchanged.
				String urlCircle = ApiConfig.articleUrl + articleVo.docArticle.id;
				String descCircle= articleVo.docArticle.remark;
				if("URL".equals(articleVo.docArticle.articleType)){
					descCircle="[网页文章]";
				}
				if (!TextUtils.isEmpty(descCircle)) {
					if (descCircle.length() > 50) {
						descCircle = descCircle.substring(0, 50);
					}
				}

				ShareHelper.getInstance().shareToCircle(this, articleVo.docArticle.title, descCircle,
						urlCircle, articleVo.docArticle.docAvatar, articleVo.userDocVO.getShareDocIcon());
				popupWindows.dismiss();
				break;

			case R.id.wx_friends_tv:
				// Same link and description rules as the circle branch, sent to a friend instead.
				String url = ApiConfig.articleUrl + articleVo.docArticle.id;
				String desc= articleVo.docArticle.remark;
				if("URL".equals(articleVo.docArticle.articleType)){
					desc="[网页文章]";
				}
				if (!TextUtils.isEmpty(desc)) {
					if (desc.length() > 50) {
						desc = desc.substring(0, 50);
					}
				}

				ShareHelper.getInstance().shareToFriend(this, articleVo.docArticle.title, desc, url,
						articleVo.docArticle.docAvatar, articleVo.userDocVO.getShareDocIcon());
				popupWindows.dismiss();
				break;
		}
	}

	@Override
	public void onDialogLeftOption(String... args) {
		// Unfollows the article's doctor and shows the progress dialog until onBack reports the
		// DocFollow result.
		docAttentionManager.unfollow(articleVo.userDocVO.id);
		docAttentionManager.request();
		dialogShow();
		super.onDialogLeftOption(args);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_art_detail, true);

		ButterKnife.bind(this);
		setBarBack();
		setShowBarLine(true);
		setBarColor();
		setBarTvText(1, "文章详情");
		artid = getStringExtra("arg0");

		//访问文章的数据
		detailManager = new ArticleDetailTask(this);
		detailManager.setArticleRead(artid, false);

		// The header stays hidden until setArtData learns the article type; only APP articles show
		// it.
		artBarLl.setVisibility(View.GONE);

		WebViewFly webViewFly = (WebViewFly) findViewById(R.id.webView);
		setWebView(webViewFly);

		// Attaches the header to the web view as its head before the first request.
		webViewFly.setWebViewHead(artBarLl);
		doRequest();
	}

	ArticleDetailTask detailManager;





	@Override
	protected void doRequest() {
		detailManager.request();
	}




	@Override
	protected void option() {
		showShareView();
	}

	/**
	 * Requires articleVo to be set, because it reads userDocVO without a null check.
	 */
	public void setDocInfo() {
		DocRes docRes = articleVo.userDocVO;
		ImageLoader.loadImage(this, docRes.docAvatar, AvatarHelper.getDocDefaultHead(docRes.docGender), docAvterIv);
		docNameTv.setText(docRes.docName);
		docTitleTv.setText(docRes.docTitle);
		docHosTv.setText(docRes.hosName);
		docDeptTv.setText(docRes.deptName);
		String docFocus = "+关注";
		if (articleVo.getFollow()) {
			docFocus = "已关注";
		}
		docFocusTv.setText(docFocus);
	}




	@Override
	protected void onTitle(String title) {
	}

	@Override
	public void onBack(int tag, Object backObj, String p2, String p3) {
		switch (tag) {
			// p3 equal to "true" marks the doctor as followed by setting a new FollowDocpat, and
			// anything else clears it. The label is then recomputed from getFollow.
			case DocFollow.REQUEST_CODE:
				if ("true".equals(p3)) {
					articleVo.followDocpat = new FollowDocpat();
				} else {
					articleVo.followDocpat = null;
				}
				// For this tag, super.onBack receives an empty p3.
				p3 = "";
				String docFocus = "+关注";
				if (articleVo.getFollow()) {
					docFocus = "已关注";
				}
				docFocusTv.setText(docFocus);
				dialogDismiss();
				break;
			case DocFollow.ERROR_CODE:
				dialogDismiss();
				break;

			case 300:
				loadingSucceed();
				// From here on, articleVo is non-null and the share, follow and doctor-card clicks
				// can use it.
				articleVo = (DocArticleVo) backObj;
				setBarTvText(2, "分享");
				setDocInfo();
				setArtData();

				//发送消息
				ItemTag tag1 = new ItemTag();
				tag1.setClsName(DocArticleActivity.class, DocKnowPager.class);
				tag1.type = 5;
				tag1.title = articleVo.docArticle.id;
				tag1.position = NumberUtils.toInt(articleVo.docArticle.readTimes + "", 0);
				EventBus.getDefault().post(tag1);
				dialogDismiss();
				break;
			case 301:
				// Tag 301 is a failed article load.
				loadingFailed();
				break;
		}
		super.onBack(tag, backObj, p2, p3);
	}

	public void setArtData() {
		if (articleVo == null || articleVo.docArticle == null) {
			return;
		}

		DocArticle docArticle = articleVo.docArticle;

		String content = articleVo.articleContent;
		String type = docArticle.articleType;
		// A null type becomes empty because switching on a null String throws
		// NullPointerException; an empty or unknown type loads nothing.
		if (type == null) {
			type = "";
		}
		switch (type) {
			case "HTML":
				artBarLl.setVisibility(View.GONE);
				// HTML articles carry their markup in articleContent and are rendered directly.
				setLoadingHtmlData(content);
				break;
			case "APP":
				// APP articles fill the header (title, recommended badge when isGrade, formatted
				// creation time, read count) and load articleUrl plus the id.
				artTitleTv.setText(docArticle.title);
				artRecommandTv.setVisibility(docArticle.isGrade ? View.VISIBLE : View.GONE);
				artTimeTv.setText(DateUtils.formatDate(docArticle.createTime, DateUtils.DATE_PATTERN));
				readNumTv.setText(docArticle.readTimes	 + "阅读");
				String urlId = ApiConfig.articleUrl+docArticle.id;
				artBarLl.setVisibility(View.VISIBLE);
				setLoadingUrl(urlId);
				break;
			case "URL":
				artBarLl.setVisibility(View.GONE);
				// For URL articles, articleContent is itself the address to load.
				setLoadingUrl(content);
				break;
		}
	}

	private void showShareView() {
		if (popupWindows == null) {
			View shareView = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
			View friends = shareView.findViewById(R.id.wx_friends_tv);
			View circle  = shareView.findViewById(R.id.wx_circle_tv);
			View cancel  = shareView.findViewById(R.id.share_cnacel_tv);
			View views= shareView.findViewById(R.id.share_view);

			// These share items route to this activity's onClick, which handles their ids.
			friends.setOnClickListener(this);
			circle.setOnClickListener(this);
			cancel.setOnClickListener(this);
			views.setOnClickListener(this);

			popupWindows = new ContentPopupWindow(shareView);
		}
		// Anchored to contentLt and shown at the bottom of the screen.
		popupWindows.showAtPosition(this, contentLt, Gravity.BOTTOM);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
