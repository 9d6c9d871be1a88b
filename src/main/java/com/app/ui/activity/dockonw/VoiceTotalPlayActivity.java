/*
 * Shows one audio entry from the detail object passed as the "bean" extra, starting at the index
 * that arrives as the string extra "arg0". onCreate registers the player listener in init before
 * setData fills the album title, description and time and hands the detail and index to the player
 * view. When the player reports a new index, setVoiceData refreshes the description and time from
 * the same audio list. A back press is offered to the player first, and the player is released on
 * destroy.
 */
package com.app.ui.activity.dockonw;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.res.docknow.DocknowAudioRes;
import com.app.net.res.docknow.DocknowDocRes;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.popupview.SharePopup;
import com.app.ui.view.voice.VoicePlayView;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.Date;
import java.util.List;

public class VoiceTotalPlayActivity extends VoiceActionBar {

    /**
     * Position in list of the entry on screen; it comes from parsing "arg0", so a non-numeric
     * extra throws NumberFormatException and an out-of-range value makes list.get throw.
     */
    private int currIndex = 0;
    @BindView(R.id.voice_play)
    VoicePlayView voicePlay;
    @BindView(R.id.voice_introduce_album_title_tv)
    TextView voiceIntroduceAlbumTitleTv;
    @BindView(R.id.voice_introduce_ablum_content_tv)
    TextView voiceIntroduceAblumContentTv;
    @BindView(R.id.voice_introduce_time_tv)
    TextView voiceIntroduceTimeTv;

    private SharePopup sharePopupWindow;
    private List<DocknowAudioRes> list;
    private DocknowVoiceDetailRes bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dockonw_voice_total_play, false);
        setBarTvText("");
        // init runs first so the listener is already registered when setData hands the detail to
        // the player.
        init();
        setData();
    }

    private void setData() {
        bean = (DocknowVoiceDetailRes) getObjectExtra("bean");
        list = bean.informationAudioUrlList;
        currIndex = Integer.parseInt(getStringExtra("arg0"));

        DocknowAudioRes currBean = list.get(currIndex);
        voiceIntroduceAlbumTitleTv.setText(getDocName() + "");
        voiceIntroduceAblumContentTv.setText(currBean.audioDescription);
        // createTime is used as epoch milliseconds by the Date constructor.
        voiceIntroduceTimeTv.setText(DateUtils.format(new Date(currBean.createTime), DateUtils.DEFAULT_FORMAT));
        voicePlay.setVoiceDetail(bean, currIndex);
    }

    /**
     * Joins the docName of each doctor in the album's doctor list in list order; a null or empty
     * list gives an empty string.
     */
    private String getDocName(){
        StringBuilder docName = new StringBuilder();
        List<DocknowDocRes> documentList = bean.informationAudioAlbumDocVoList;
        if (documentList == null || documentList.size() == 0) {
            return "";
        }
        for (int i = 0; i < documentList.size(); i++) {
            if(i == documentList.size()-1)
                docName.append(documentList.get(i).docName);
            else
                docName.append(documentList.get(i).docName + "");
        }
        return docName.toString();
    }

    private void init() {
        voicePlay.setVoicePlayViewListener(new VoicePlayView.VoicePlayListener() {
            @Override
            public void onBuy(String price, String id) {
                // Opens the purchase screen with the price, the id and the fixed flag "1" as
                // extras.
                ActivityNavigator.startActivity(DocknowVoiceBuyActivity.class, price, id, "1");
            }

            @Override
            public void onIndexChanged(int index) {
                setVoiceData(index);
            }
        });
    }

    /**
     * Only the description and time change per entry; the album title set in setData stays,
     * because the album is the same.
     */
    private void setVoiceData(int index) {
        DocknowAudioRes currBean = list.get(index);
        voiceIntroduceAblumContentTv.setText(currBean.audioDescription);
        voiceIntroduceTimeTv.setText(DateUtils.format(new Date(currBean.createTime), DateUtils.DEFAULT_FORMAT));
    }

    @Override
    protected void option() {
        super.option();
        // The share popup is built on first use and reused afterwards.
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopup(this);
        }
        sharePopupWindow.show(null);
    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.voice_head_left;
    }

    @Override
    public void onBackPressed() {
        // When the player's permission check returns true, the back press is consumed and the
        // activity stays open.
        if (voicePlay.checkAndRequestPermission()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears the activity down.
        voicePlay.release();
        super.onDestroy();
    }
}
