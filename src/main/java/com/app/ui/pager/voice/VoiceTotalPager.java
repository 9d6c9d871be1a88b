/*
 * Lists the user's purchased audio albums page by page using VoiceAlbumPaidPageTask. The task is
 * created and first sent in onLayoutReady, not in createContentView, so onRetry and onLoading
 * depend on onLayoutReady having run first. Every album received is marked as purchased before it
 * reaches the adapter, and tapping a row opens DocknowVoiceTotalActivity with the album id.
 */
package com.app.ui.pager.voice;

import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.app.net.voice.VoiceAlbumPaidPageTask;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.DocknowVoiceTotalActivity;
import com.app.ui.adapter.docknow.DocknowVoiceTotalAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

public class VoiceTotalPager extends BasePager2 implements RefreshRecyclerView.RefreshRecyclerListener{
	private RefreshRecyclerView listView;
	private DocknowVoiceTotalAdapter adapter;
	private VoiceAlbumPaidPageTask request;
	
	public VoiceTotalPager(BaseActivity activity) {
		super(activity, true);
	}

	@Override
	protected View createContentView() {
		 View view = LayoutInflater.from(activity).inflate(R.layout.pager_voice_total, null);
	        initViews(view);
	        return view;
	}
	@Override
	public void onRetry() {
	    super.onRetry();
	    request.request();
	}

	@Override
	protected void onLayoutReady() {
		super.onLayoutReady();
		// The request object is created only here, so any retry or loading event before
		// onLayoutReady would find it null.
		request =new VoiceAlbumPaidPageTask(this);
        onRetry();
		
	}
	private void initViews(View view){
		 listView = (RefreshRecyclerView) view.findViewById(R.id.recyclerview);
	     listView.setLayoutManager(OrientationHelper.VERTICAL);
	     adapter =new DocknowVoiceTotalAdapter();
	     listView.setAdapter(adapter);
	     // Refresh and load-more events from the list arrive in onLoading on this pager.
	     listView.setOnLoadingListener(this);
	     adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ActivityNavigator.startActivity(DocknowVoiceTotalActivity.class,VoiceTotalPager.this.adapter.getItem(position).id);
			}
	    });
	}
	@Override
	public void onBack(int id, Object data, String defaultMessage, String url) {
        super.onBack(id, data, defaultMessage, url);
        switch (id) {
            case 300:
                List<DocknowVoiceRes> voices = (List<DocknowVoiceRes>) data;
                // Albums are flagged before they are handed to the adapter, so the rows are drawn
                // as purchased.
                markPurchased(voices);
                // An empty page shows the no-data state and a non-empty one clears it; this
                // applies to later pages too.
                showNoData(ListUtils.isListEmpty(voices));
                if (request.isFirstPage()) {
                    adapter.setNewData(voices);
                } else {
                    adapter.addData(voices);
                }
                adapter.setEnableLoadMore(request.hasNextPage());
                break;
            default:
                stopLoading();
                break;
        }
        listView.loadComplete();
	}

	@Override
	public void onLoading(boolean isFirstPage) {
		if (isFirstPage) {
            request.resetPage();
        }
        onRetry();
	}

	/**
	 * 将列表中的专辑全部标记为已购买
	 */
	public void markPurchased(List<DocknowVoiceRes> docknowPaidVoiceResList){
		// A null or empty list is left alone, so no loop runs on it.
		if(ListUtils.isListEmpty(docknowPaidVoiceResList)){
			return;
		}
		for(int i=0;i<docknowPaidVoiceResList.size();i++){
			// The album objects are changed in place, and these same objects go to the adapter
			// right after in onBack.
			docknowPaidVoiceResList.get(i).isPurchase=true;
		}
	}
}
