/*
 * Shows the introduction of an audio album: title, cover image, a horizontal list of expert
 * doctors, the description, and purchase notes. The notes are requested through
 * SystemConfigBuyNotes when the view is built; onBack parses the returned JSON configValue and
 * shows its NOTES entry. The album data itself comes from outside through showData. A description
 * that looks like HTML goes into a web view whose height follows its content: onPageFinished runs
 * the page's getHeight() script, which calls back into the Java getHeight exposed under the name
 * "android", and that method resizes the web view on the UI thread.
 */
package com.app.ui.pager.voice;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.config.SystemConfigBuyNotes;
import com.app.net.res.docknow.DocknowDocRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.net.res.system.SystemConfigRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.adapter.docknow.DocknowVoiceExpertAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.recycleview.BetterRecyclerView;
import com.app.ui.view.web.WebViewFly;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceIntroPager extends BasePager2 {
	private NestedScrollView scrollView;
	private TextView titleView, contentView, explainView;
	private BetterRecyclerView expertList;
	private ImageView coverView;
	private DocknowVoiceExpertAdapter expertAdapter;
	private WebViewFly webView;
	private SystemConfigBuyNotes request;

	public VoiceIntroPager(BaseActivity activity) {
		super(activity, false);
	}

	@Override
	protected View createContentView() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.pager_voice_introduce, null);
		initViews(view);
		request = new SystemConfigBuyNotes(this);
		request.setAudioAlbumBuyNotes();
		// The notes are requested once, at view creation; there is no retry path in this pager.
		request.request();
		return view;
	}

	private void initViews(View view) {
		scrollView = (NestedScrollView) view.findViewById(R.id.scroll_view);
		expertList = (BetterRecyclerView) view
				.findViewById(R.id.expert_recyclerview);
		titleView = (TextView) view
				.findViewById(R.id.voice_introduce_introduce_title_tv);
		contentView = (TextView) view
				.findViewById(R.id.voice_introduce_introduce_content_tv);
		explainView = (TextView) view
				.findViewById(R.id.voice_introduce_buy_explain_tv);
		coverView = (ImageView) view
				.findViewById(R.id.voice_introduce_album_iv);
		webView = (WebViewFly) view.findViewById(R.id.webview);
		// JavaScript must be on and this object exposed as "android" so the page script can call
		// back into getHeight; only methods marked @JavascriptInterface can be called from the
		// page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "android");

		// 医师集合
		expertList.setLayoutManager(new LinearLayoutManager(activity,
				OrientationHelper.HORIZONTAL, false));
		expertAdapter = new DocknowVoiceExpertAdapter();
		expertList.setAdapter(expertAdapter);
		expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view,
					int position) {
				// The clicked expert's docId is what the doctor card screen receives.
				ActivityNavigator.startActivity(DocCardActivity.class,
						expertAdapter.getItem(position).docId);
			}
		});
		// 根据内容改变webView高度
		webView.setWebViewClient(new WebViewClient() {
			/*
			 * 页面加载完成后调用js方法获取高度
			 */
			@Override
			public void onPageFinished(WebView view, String url) {
				// This only has an effect if the loaded HTML defines a getHeight function that
				// calls android.getHeight with the content height.
				webView.loadUrl("javascript:getHeight()");
				super.onPageFinished(view, url);
			}
		});
	}

	/**
	 * 重新布局webView
	 */
	@JavascriptInterface
	public void getHeight(final float height) {
		// The bridge call can come from a thread other than the UI thread, so the layout change is
		// posted to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
				// The script reports CSS pixels, which are scaled by screen density: a height of
				// 300 at density 2.0 becomes 600 device pixels. The cast requires the web view's
				// parent to be a LinearLayout.
				lp.height = (int) (height * activity.getResources()
						.getDisplayMetrics().density);
				webView.setLayoutParams(lp);
			}
		});
	}

	@Override
	public void onBack(int id, Object data, String defaultMessage, String url) {
		super.onBack(id, data, defaultMessage, url);
		// Only the buy-notes request id is handled; other ids get only the base handling above.
		if (id == SystemConfigBuyNotes.REQUEST_CODE) {
			SystemConfigRes systemConfigRes = (SystemConfigRes) data;
			showNotes(systemConfigRes);
		}
	}

	/**
	 * 显示提示信息
	 */
	private void showNotes(SystemConfigRes note) {
		try {
			if (null == note) {
				return;
			}
			// configValue must be a JSON object with a NOTES string; a missing key or bad JSON
			// throws JSONException, which is caught below and leaves the notes text unchanged.
			JSONObject object = new JSONObject(note.configValue);
			String noteString = object.getString("NOTES");

			// An empty or absent NOTES value keeps whatever the layout already shows.
			if (!TextUtils.isEmpty(noteString)) {
				noteString = noteString.replaceAll("", "\n");
				explainView.setText(noteString);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示详情的数据
	 */
	public void showData(List<DocknowDocRes> docksVo,
			DocknowVoiceRes informationAudioAlbumVo) {
		// 设置数据
		expertAdapter.setNewData(docksVo);
		// The empty-string prefix turns a null title into the text "null" instead of passing null
		// to setText.
		titleView.setText("" + informationAudioAlbumVo.albumTitle);
		ImageLoader
				.loadImage(activity, informationAudioAlbumVo.albumPic, 5,
						R.mipmap.default_image, coverView);
		// 解析文件。如果是HTML文本就用webview显示，如果是普通文件就使用直接显示。
		if ((informationAudioAlbumVo.albumDescription.contains("<") && informationAudioAlbumVo.albumDescription
				.contains("/>"))
				|| (informationAudioAlbumVo.albumDescription.contains("<") && informationAudioAlbumVo.albumDescription
						.contains("</"))) {
			MoneyFormatUtil.loadHtml(webView,informationAudioAlbumVo.albumDescription);
			// Exactly one of the web view and the text view is visible at a time, switched on each
			// call.
			webView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setText(informationAudioAlbumVo.albumDescription);// 直接显示文本
			webView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
	}
}
