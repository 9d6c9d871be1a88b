/*
 * Lists every audio track of one album, from a detail object passed in through showDetail rather
 * than fetched by this pager. Tapping a row opens VoiceTotalPlayActivity with the whole detail and
 * the row position as a string. The pager is subscribed to the EventBus from createContentView
 * until onDestroy, and DocTag events update likes and read counts in the rows.
 */
package com.app.ui.pager.voice;

import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.app.net.res.docknow.DocknowAudioRes;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.VoiceTotalPlayActivity;
import com.app.ui.adapter.docknow.DocknowVoiceAllAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceAllPager extends BasePager2 {
	private RefreshRecyclerView listView;
	private DocknowVoiceAllAdapter adapter;
	/**
	 * Kept so the row click handler can pass the full album to the player; rows exist only after
	 * showDetail has stored it.
	 */
	private DocknowVoiceDetailRes detail;

	public VoiceAllPager(BaseActivity activity) {
		super(activity, true);
	}

	@Override
	protected View createContentView() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.pager_voice_all, null);
		initViews(view);
		EventBus.getDefault().register(this);
		return view;
	}

	private void initViews(View view) {
		listView = (RefreshRecyclerView) view.findViewById(R.id.recyclerview);
		listView.setLayoutManager(OrientationHelper.VERTICAL);
		adapter = new DocknowVoiceAllAdapter();
		listView.setAdapter(adapter);
		listView.addUnderline();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view,
					int position) {
				ActivityNavigator.startActivity(VoiceTotalPlayActivity.class,
						detail, "" + position);
			}
		});
	}

	/**
	 * 显示详情的数据
	 */
	public void showDetail(DocknowVoiceDetailRes detail) {
		this.detail = detail;
		// The album's purchase flag is given to the adapter before the rows are set, so the new
		// rows are drawn with the right purchase state.
		adapter.setIsPurchase(detail.informationAudioAlbumVo.isPurchase);
		List<DocknowAudioRes> informationAudioUrlList = detail.informationAudioUrlList;
		adapter.setNewData(informationAudioUrlList);
		// The empty message shows when the track list is null or empty and is hidden otherwise.
		showEmptyMessage(ListUtils.isListEmpty(informationAudioUrlList), "什么都没有发现");
	}

	/**
	 * 刷新点赞和阅读量的界面
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNumBack(DocTag tag) {
		// Unlike KnowPager there is no tag filter, so every DocTag posted applies here: type 0
		// updates a like by title and position, type 1 a read count, and other types are ignored.
		switch (tag.type) {
		case 0:
			adapter.setLikes(tag.title, tag.position);
			break;
		case 1:
			adapter.setReads(tag.title, tag.count);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
	}
}
