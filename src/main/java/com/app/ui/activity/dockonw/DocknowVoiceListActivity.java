/*
 * Shows a paged, pull-to-refresh list of voice items for one module, whose id, name and
 * introduction come from extras arg0 to arg2. KnowRecommendTask holds the module id and the page
 * position. onBack with code 300 either replaces the adapter data on the first page or appends it,
 * and enables load-more from hasNextPage. Tapping a row opens DocknowVoicePlayActivity with that
 * item. DocTag events on EventBus update like and read counts in the adapter; the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.app.ui.activity.dockonw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.knowledge.KnowRecommendTask;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.adapter.docknow.DocknowVoiceListAdapter;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.view.refresh.RefreshRecyclerView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocknowVoiceListActivity extends VoiceActionBar {

    @BindView(R.id.list)
    RefreshRecyclerView list;
    @BindView(R.id.illness_name_tv)
    TextView illnessNameTv;
    @BindView(R.id.illness_introduce_tv)
    TextView illnessIntroduceTv;
    private DocknowVoiceListAdapter adapter;
    private String plteId;
    private KnowRecommendTask manager;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // initView, which creates the adapter, must have run before any onBack with code 300,
        // because onBack uses adapter directly.
        setContentView( R.layout.activity_dockonw_voice_list, true );
        setBarTvText( "" );
        setShowBarLine( false );
        plteId = getStringExtra( "arg0" );
        illnessNameTv.setText( getStringExtra( "arg1" ) );
        illnessIntroduceTv.setText( getStringExtra( "arg2" ) );
        manager = new KnowRecommendTask( this );
        manager.setModuleId( plteId );
        doRequest();
        EventBus.getDefault()
         .register( this );
    }

    @Override
    protected int getBgHeight() {
        // Converts 100 dp to pixels through AppInfo and truncates the result to an int.
        return ( int ) AppInfo.getInstance()
                              .dipToPx( 100 );
    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.item_docknow_top_bg;
    }

    @Override
    protected void doRequest() {
        // The page to fetch is kept in the task, so a refresh must call resetPage before this
        // runs.
        super.doRequest();
        manager.request();
    }

    @Override
    public void onBack( int requestCode, Object result, String error, String bug ) {
        super.onBack( requestCode, result, error, bug );
        switch (requestCode) {
            case 300:
            final List < DocKnowRes > mList = ( List < DocKnowRes > ) result;
            // A null or empty page calls loadingSucceed(true) instead of loadingSucceed(); both
            // paths still go on to update the adapter.
            if (mList == null || mList.size() == 0) {
                loadingSucceed( true );
            } else {
                loadingSucceed();
            }
            // isFirstPage chooses between replacing and appending, so a refresh after resetPage
            // clears the old rows instead of adding to them.
            if (manager.isFirstPage()) {
                adapter.setNewData( mList );
            } else {
                adapter.addData( mList );
            }
            adapter.setEnableLoadMore( manager.hasNextPage() );
            break;
            // Every request code other than 300 marks loading as failed.
            default:
            loadingFailed();
            break;
        }
        // Runs on every path so the refresh or load-more indicator stops.
        list.loadComplete();
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new DocknowVoiceListAdapter();
        list.setLayoutManager( 1 );
        list.setAdapter( adapter );
        initEvent();
    }

    /**
     * Called from initView once adapter and list exist.
     */
    private void initEvent() {
        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapters, View view, int position ) {
                ActivityNavigator.startActivity( DocknowVoicePlayActivity.class, ( DocKnowRes )
                                adapters.getData()
                                        .get( position ) );
            }
        } );
        list.setOnLoadingAndMoreListener( adapter, new RefreshRecyclerView.RefreshRecyclerListener() {
            @Override
            public void onLoading( boolean isRefresh ) {
                // A pull-to-refresh goes back to the first page. A load-more keeps the current
                // page, so the next request continues from there.
                if (isRefresh) {
                    manager.resetPage();
                }
                doRequest();
            }
        } );
    }

    /**
     * Delivered on the main thread because it touches the adapter. Type 0 updates likes at
     * tag.position using tag.title; type 1 updates reads using tag.title and tag.count; other
     * types are ignored.
     */
    @Subscribe ( threadMode = ThreadMode.MAIN )
    public void onNumBack( DocTag tag ) {
        switch (tag.type) {
            case 0:
            adapter.setLikes( tag.title, tag.position );
            break;
            case 1:
            adapter.setReads( tag.title, tag.count );
            break;
            default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops DocTag events from reaching a destroyed
        // activity.
        EventBus.getDefault()
         .unregister( this );
        super.onDestroy();
    }
}
