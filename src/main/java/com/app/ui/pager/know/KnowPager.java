/*
 * Shows a paged list of knowledge items for one module id using KnowRecommendTask, with audio
 * playback handled inside KnowsAdapter and item clicks opening the details screen. The pager
 * registers on the EventBus when its view is built and unregisters in onDestroy; in between,
 * DocTag events addressed to this class update likes, read counts and other counts in the rows.
 * When playback starts, playPage is handed to the hosting activity so it knows which page is
 * playing. Pull-to-refresh resets the page and stops playback before requesting again.
 */
package com.app.ui.pager.know;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.net.knowledge.KnowRecommendTask;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.know.KnowDetailsActivity;
import com.app.ui.activity.hospital.know.KnowPlateActivity;
import com.app.ui.adapter.eye.minedoc.KnowsAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowPager extends BasePager2 implements AdapterView.OnItemClickListener {

	private String keyword;
	RefreshMoreList listView;
	private TextView emptyView;
	private KnowRecommendTask request;
	private KnowsAdapter adapter;
	/**
	 * Value reported to the host activity whenever playback starts in this list; the host's type
	 * decides which setter receives it.
	 */
	private int playPage;

	/**
	 * @param playPage
	 *            播放的Activity页面
	 */
	public KnowPager(BaseActivity activity, int playPage, String kewWord) {
		super(activity, true);
		this.keyword = kewWord;
		this.playPage = playPage;
	}
	@Override
	protected View createContentView() {
		// 刷新可添加更多控件
		View view = LayoutInflater.from(activity).inflate(R.layout.view_list, null);
		listView = (RefreshMoreList) view.findViewById(R.id.lv);
		emptyView = (TextView) view.findViewById(R.id.empty_tv);
		listView.setOnItemClickListener(KnowPager.this);
		adapter = new KnowsAdapter();
		adapter.setPlayStartListener(new KnowPlateCallback());
		request = new KnowRecommendTask(this);
		request.setModuleId(keyword);
		listView.setAdapter(adapter);
		listView.setOnLoadingListener(new LoadListener());
		// The first request is sent before EventBus registration, and results arrive through
		// onBack(int, ...), not through the EventBus.
		onRetry();
		// 注册事件总线
		EventBus.getDefault().register(this);

		return view;
	}
	@Override
	public void onRetry() {
		request.request();
	}
	@Override
	public void onBack(int id, Object data, String defaultMessage, String url) {
		switch (id) {
		// Id 301 only stops the loading indicator; the list and empty view are left as they are.
		case 301:
			stopLoading();
			break;
		case 300:
			List knowList = (List) data;
			if (knowList == null) {
				knowList = new ArrayList<>();
			}
			if (request.isFirstPage()) {
				adapter.setData(knowList);
			} else {
				adapter.addAll(knowList);
			}
			listView.setLoadMore(request.hasNextPage());
			// The empty text is set here each time, so the layout's default text is replaced only
			// when the first page is empty.
			if (request.isFirstPage() && knowList.size() == 0) {
				emptyView.setText("暂无名医知道");
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
			hideLoadingLayout();
			break;
		default:
			break;
		}
		listView.OnRenovationComplete();
		super.onBack(id, data, defaultMessage, url);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Playback is stopped before navigating so list audio does not keep playing while the
		// details screen opens.
		AudioPlayer.getInstance().stopPlayback();
		// The clicked row must hold a DocKnowRes; the id of its snsKnowledge record is what the
		// details screen receives.
		ActivityNavigator.startActivity(KnowDetailsActivity.class,
				((DocKnowRes) arg0.getItemAtPosition(position)).snsKnowledge.id);
	}
	/**
	 * 上下拉刷新事件
	 */
	class LoadListener implements RefreshMoreList.OnLoadingListener {
		@Override
		public void onLoading(boolean fromTop) {
			if (fromTop) {
				request.resetPage();
				// Playback is stopped on pull-to-refresh because the rows that own the playing
				// item are about to be replaced.
				adapter.stopPlayback();
			}
			KnowPager.this.onRetry();
		}
	}
	/**
	 * 事件更新点赞、已读及计数
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(DocTag tag) {
		// getClass() gives the runtime class name, so a subclass would only accept tags addressed
		// to the subclass name.
		String className = KnowPager.this.getClass().getName();
		// 只处理发给本类的事件
		if (!tag.toCompareTag(className)) {
			return;
		}
		// Type 0 marks a like using title and position, type 1 sets the read count, and -1 updates
		// both position and count; any other type is ignored.
		switch (tag.type) {
		case 0:
			adapter.markLiked(tag.title, tag.position);
			break;
		case 1:
			adapter.updateReadNum(tag.title, tag.count);
			break;
		case -1:
			adapter.updateCounts(tag.title, tag.position, tag.count);
			break;
		default:
			break;
		}

	}
	/**
	 * 播放开始回调，记录正在播放的页面
	 */
	class KnowPlateCallback implements KnowsAdapter.PlayStartListener {
		@Override
		public void onPlayStart() {
			// Only KnowPlateActivity and MainActivity are told which page is playing; any other
			// host gets no notice.
			if (KnowPager.this.activity instanceof KnowPlateActivity) {
				((KnowPlateActivity) KnowPager.this.activity)
						.setPlayPage(playPage);
			} else if (KnowPager.this.activity instanceof MainActivity) {
				((MainActivity) KnowPager.this.activity).setVoicePlayPage(playPage);
			}
		}
	}
	public KnowsAdapter.AudioCallback createRootView() {
		// The adapter is created in createContentView, so this must not be called before the view
		// has been built.
		return adapter.getAudioCallback();
	}
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
	}
}
