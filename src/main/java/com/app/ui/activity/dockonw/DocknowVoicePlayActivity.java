/*
 * Plays one knowledge voice item and lists related items beneath it. The current DocKnowRes comes
 * from the "bean" extra, from onNewIntent, or from a tap in the grid. setData copies its doctor
 * and knowledge fields into the header views and VoicePlayView. KnowRecommendTask fetches related
 * items from page one on every onStart and on each press of the change-list button.
 * SystemConfigBuyNotes fetches the purchase notes once. Both results return through onBack. Buying
 * from the player opens DocknowVoiceBuyActivity with type "2", and the share button builds a
 * SharePopup from the current item.
 */
package com.app.ui.activity.dockonw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.config.SystemConfigBuyNotes;
import com.app.net.knowledge.KnowRecommendTask;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.system.SystemConfigRes;
import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.adapter.docknow.DocknowVoicePlayAdapter;
import com.app.ui.popupview.SharePopup;
import com.app.ui.view.voice.VoicePlayView;
import com.app.utiles.date.DateUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocknowVoicePlayActivity extends VoiceActionBar {

    @BindView(R.id.docknow_play_avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.docknow_play_doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.docknow_play_post_name_tv)
    TextView postNameTv;
    @BindView(R.id.docknow_play_department_name_tv)
    TextView departmentNameTv;
    @BindView(R.id.docknow_play_hos_name_tv)
    TextView hosNameTv;
    @BindView(R.id.docknow_play_disease_name_tv)
    TextView diseaseNameTv;
    @BindView(R.id.docknow_play_disease_explain_tv)
    TextView diseaseExplainTv;
    @BindView(R.id.voice_play)
    VoicePlayView playView;
    @BindView(R.id.docknow_play_time_tv)
    TextView timeTv;
    @BindView(R.id.docknow_play_voice_explain_tv)
    TextView voiceExplainTv;
    @BindView(R.id.docknow_play_buy_explain_tv)
    TextView buyExplainTv;
    @BindView(R.id.docknow_play_change_list_tv)
    TextView changeListTv;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedscrollview;

    private DocknowVoicePlayAdapter adapter;
    /**
     * Item currently displayed; onNewIntent and grid taps replace it, and setData redraws the
     * screen from it.
     */
    private DocKnowRes bean;
    private KnowRecommendTask mDocKnowPlateDetailsManager;
    private SystemConfigBuyNotes mPurchaseNotesManager;//系统购买须知

    private SharePopup sharePopupWindow;   //分享的popupWindow

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_dockonw_voice_play, true );
        setBarTvText( "" );
        setRightIcon();
        setShowBarLine( false );
        // 数据
        bean = ( DocKnowRes ) getObjectExtra( "bean" );
        // setData returns early when the extra is absent, leaving the views unfilled.
        setData();
        // 请求
        mDocKnowPlateDetailsManager = new KnowRecommendTask( this );
        // The related-items task is only set up here; its request goes out from onStart through
        // doRequest.
        mDocKnowPlateDetailsManager.refreshRandom();
        mPurchaseNotesManager = new SystemConfigBuyNotes( this );
        mPurchaseNotesManager.setKnowledgeBuyNotes();
        mPurchaseNotesManager.request();
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // Only an intent with extras replaces the item, and no request is made here.
        if (intent != null && intent.getExtras() != null) {
            bean = ( DocKnowRes ) intent.getExtras()
                                        .getSerializable( "bean" );
            setData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the foreground fetches the related items again from the first page.
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        // Because resetPage runs before every request, each call asks for the first page again
        // rather than moving to the next page.
        mDocKnowPlateDetailsManager.resetPage();
        mDocKnowPlateDetailsManager.request();
    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.voice_head_right;
    }

    @Override
    protected void option() {
        super.option();
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopup( this );
        }
        final SharePopup.ShareInfo mShareInfo = new SharePopup.ShareInfo();
        mShareInfo.title = bean.snsKnowledge.knowTitle;
        mShareInfo.content = bean.snsKnowledge.description;
        // The share link is a fixed path with the knowledge id appended.
        mShareInfo.url = "http://h5.example/app_test/#/doc/audio/" + bean.snsKnowledge.id;
        mShareInfo.imageUrl = bean.docAvatar;
        mShareInfo.scene = R.mipmap.default_head_doc_man;
        sharePopupWindow.show( mShareInfo );
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new DocknowVoicePlayAdapter();
        // Three-column grid; nested scrolling is off so the grid scrolls with the outer
        // NestedScrollView.
        mRecyclerView.setLayoutManager( new GridLayoutManager( this, 3 ) );
        mRecyclerView.setAdapter( adapter );
        mRecyclerView.setNestedScrollingEnabled( false );
        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                // Stops any fling and scrolls to the top so the newly chosen item's header is
                // visible when its data is drawn.
                mNestedscrollview.fling( 0 );
                mNestedscrollview.smoothScrollTo( 0, 0 );
                bean = ( DocKnowRes ) adapter.getData()
                                             .get( position );
                setData();
            }
        } );
        playView.setVoicePlayViewListener( new VoicePlayView.VoicePlayListener() {
            @Override
            public void onIndexChanged( int index ) {
            }

            @Override
            public void onBuy( String price, String id ) {
                // Passed in the order the buy screen reads them: price, id, then type "2", which
                // it parses as an int.
                ActivityNavigator.startActivity( DocknowVoiceBuyActivity.class, price, id, "2" );
            }
        } );
    }

    @Override
    public void onBack( int requestCode, Object result, String error, String bug ) {
        super.onBack( requestCode, result, error, bug );
        switch (requestCode) {
            case SystemConfigBuyNotes.REQUEST_CODE:
            setPurchaseNotes( ( SystemConfigRes ) result );
            break;
            case 300:
            List < DocKnowRes > list = ( List < DocKnowRes > ) result;
            setListData( list );
            loadingSucceed();
            break;
            default:
            break;
        }
        // Runs for every request code, which also closes the dialog opened by changeData.
        dialogDismiss();
    }

    private void setListData( List < DocKnowRes > list ) {
        // An empty result hides the change button and leaves the previous grid contents in place.
        if (ListUtils.isListEmpty( list )) {
            changeListTv.setVisibility( View.GONE );
            return;
        }
        adapter.setNewData( list );
        // The change button shows only when at least six items came back: 5 items hide it, 6 show
        // it.
        if (list.size() < 6) {
            changeListTv.setVisibility( View.GONE );
        } else {
            changeListTv.setVisibility( View.VISIBLE );
        }
    }

    private void setPurchaseNotes( SystemConfigRes bean ) {
        if (bean == null) return;
        JSONObject jsonObject;
        try {
            // configValue must be a JSON object with a NOTES key. If parsing fails or the key is
            // missing, the exception is caught and logged, and the text stays unchanged.
            jsonObject = new JSONObject( bean.configValue );
            String result = jsonObject.getString( "NOTES" );
            if (!TextUtils.isEmpty( result )) {
                result = result.replaceAll( "", "\n" );
                buyExplainTv.setText( result );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        if (bean == null) return;
        ImageLoader.loadImage( this, bean.docAvatar, 5, bean.getDefaultDocIcon(), avatarIv );
        docNameTv.setText( bean.docName );
        postNameTv.setText( bean.docTitle );
        hosNameTv.setText( bean.docHosName );
        departmentNameTv.setText( bean.docDeptName );
        diseaseNameTv.setText( bean.moduleName );
        // snsKnowledge must be non-null here; its title, description and creation time fill the
        // lower text views.
        final DocKnowDateRes snsKnowledge = bean.snsKnowledge;
        diseaseExplainTv.setText( snsKnowledge.knowTitle );
        voiceExplainTv.setText( snsKnowledge.description );
        timeTv.setText( DateUtils.format( snsKnowledge.createTime, DateUtils.dateFormat ) );
        // The player receives the whole item last, after all the text views are filled.
        playView.setKnowData( bean );
    }

    @OnClick( R.id.docknow_play_change_list_tv )
    public void changeData( View view ) {
        dialogShow();
        doRequest();
    }

    @OnClick( R.id.docknow_play_head_ll )
    public void jumpDocCard( View view ) {
        // Opens the doctor card using the docId of the current knowledge item.
        ActivityNavigator.startActivity( DocCardActivity.class, bean.snsKnowledge.docId );
    }

    @Override
    public void onBackPressed() {
        // If checkAndRequestPermission returns true, the back press is consumed and the activity
        // stays open.
        if (playView.checkAndRequestPermission()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base teardown runs.
        playView.release();
        super.onDestroy();
    }
}
