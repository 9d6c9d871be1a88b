/*
 * Lists a doctor's articles. onCreate reads the doctor id and a QR code string from the intent
 * extras, configures the adapter and starts ArticleMoreTask, which reports back through onBack. It
 * also listens on EventBus for ItemTag events from the article detail screen, which carry an
 * updated read count. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.article.ArticleMoreTask;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.article.ArticleAdapter;
import com.app.ui.tag.ItemTag;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocArticleActivity extends NormalActionBar {
	@BindView(R.id.lv)
	RecyclerView lv;

	private ArticleMoreTask manager;
	private ArticleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article, true);
		ButterKnife.bind(this);
		setBarTvText(1, "医生文章");
		setBarBack();
		setBarColor();

		String doctorId = getStringExtra("arg0");
		String qrcode   = getStringExtra("arg1");

		adapter = new ArticleAdapter();
		adapter.setDocQRcode(qrcode);
		adapter.setOnItemClickListener(true);
		adapter.setRecyclerViewType(this,lv,1);
		lv.setAdapter(adapter);

		manager = new ArticleMoreTask(this);
		manager.setDocId(doctorId);
		// The task must have its doctor id before this first request; doRequest is also the
		// override the base class can call again.
		doRequest();


		EventBus.getDefault().register(this);

	}

	@Override
	protected void doRequest() {
		manager.request();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBack(int tag, Object backObj, String p2, String p3) {
		// Tag 300 is the success result and carries a raw List for the adapter; any other tag
		// marks the load as failed.
		switch (tag) {
			case 300:
				List data = (List) backObj;
				adapter.setData(data);
				loadingSucceed();
				break;
			default:
				 loadingFailed();
		}
		// The base class sees every callback, after this screen has updated its own state.
		super.onBack(tag, backObj, p2, p3);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(ItemTag tag) {
		// Ignores tags not addressed to this class; the detail screen addresses its tag to both
		// this activity and DocKnowPager.
		if (!tag.toCompareTag(this)) {
			return;
		}

		// For type 5, position holds the article's read count rather than a list index (see the
		// detail screen's tag 300 branch).
		if (tag.type == 5) {
			adapter.updataRaedCount(tag.position);
		}
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
