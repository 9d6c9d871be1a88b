/*
 * Shows one audio album and lets the user share it, play it or buy it. On each onStart, a
 * VoiceDetailTask set up with the id from extra "arg0" requests the album. onBack with code 300
 * keeps the reply in bean, fills the header views and pushes the data into the intro pager and the
 * list pager. The share option and the buy button read bean, so they do nothing until a reply has
 * arrived. onDestroy hands each pager its own onDestroy before the activity is torn down.
 */
package com.app.ui.activity.dockonw;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.voice.VoiceDetailTask;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.SelectCallback;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.voice.VoiceAllPager;
import com.app.ui.pager.voice.VoiceIntroPager;
import com.app.ui.popupview.SharePopup;
import com.app.ui.view.bar.AppBarLayoutCustom;
import com.app.ui.view.tab.Tab;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * 文件描述：知识合集介绍
 */

public class DocknowVoiceTotalActivity extends VoiceActionBar {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.voice_total_title_tv)
    TextView voiceTotalTitleTv;
    @BindView(R.id.voice_total_havebuy_tv)
    TextView voiceTotalHavebuyTv;
    @BindView(R.id.voice_total_expert_tv)
    TextView voiceTotalExpertTv;
    @BindView(R.id.voice_total_audition_iv)
    ImageView voiceTotalAuditionIv;
    @BindView(R.id.voice_total_price_tv)
    TextView voiceTotalPriceTv;
    @BindView(R.id.voice_total_old_price_tv)
    TextView voiceTotalOldPriceTv;
    @BindView(R.id.voice_total_buy_all_tv)
    TextView voiceTotalBuyAllTv;
    @BindView(R.id.app_bar)
    AppBarLayoutCustom appBar;
    @BindView(R.id.view_pager_indicator)
    Tab viewPagerIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the two pagers built by getView; onDestroy walks its basePagers list, so it must be
     * set before the activity can be destroyed.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Created in onCreate after init(); each doRequest goes through it, and its replies come back
     * in onBack.
     */
    private VoiceDetailTask manager;
    private String voiceId;
    private VoiceAllPager mVoiceListPager;
    private VoiceIntroPager mVoiceIntroducePager;
    private DialogFunctionSelect hintDialog;
    /**
     * Last successful detail reply; null until the first code-300 onBack, and replaced on every
     * later one.
     */
    private DocknowVoiceDetailRes bean;
    /**
     * Built on the first share tap and reused after that.
     */
    private SharePopup sharePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dockonw_voice_total, true);
        setBarTvText("");
        setShowBarLine(false);
        setRightIcon();
        // init() runs before the task exists; this is fine because no request starts until
        // onStart, which follows onCreate.
        init();
        manager = new VoiceDetailTask(this);
        voiceId = getStringExtra("arg0");
        manager.setVoiceId(voiceId);
    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.voice_total_head_bg;
    }

    /**
     * Requests again every time the screen becomes visible, so coming back from another screen
     * fetches the album state again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        manager.request();
    }

    @Override
    protected void option() {
        super.option();
        // Created lazily, so the popup is only built if the user actually opens sharing.
        if(sharePopupWindow==null){
            sharePopupWindow=new SharePopup(this);
        }
        // Before the first reply, or if the album part is missing, the tap does nothing beyond
        // super.option().
        if(bean!=null&&bean.informationAudioAlbumVo!=null){
            SharePopup.ShareInfo info =new SharePopup.ShareInfo();
            info.title=bean.informationAudioAlbumVo.albumTitle;
            info.content=bean.informationAudioAlbumVo.albumCoverDesc;
            // The link is a fixed base with the album id appended, so the same album always shares
            // the same URL.
            info.url="http://share.example/audio_test/#/audios?id="+bean.informationAudioAlbumVo.id;
            info.imageUrl=bean.informationAudioAlbumVo.albumPic;
            info.scene = R.mipmap.default_head_doc_man;
            sharePopupWindow.show(info);
        }
    }

    private void init() {
        // getView also fills mVoiceIntroducePager and mVoiceListPager, which setPageData later
        // needs.
        mViewPagerAdapter = new ViewPagerAdapter(getView());
        viewPager.setAdapter(mViewPagerAdapter);

        // Two titles for the two pagers; tab position 0 is the intro and position 1 is the list,
        // in the order getView adds them.
        String[] tabTitles = new String[]{"", ""};
        viewPagerIndicator.setTabTxt(tabTitles);
        viewPagerIndicator.setupWithViewPager(viewPager);
        viewPagerIndicator.setTab();
        //下拉样式
        refreshLayout.setColorSchemeColors(0xFF0FBDFF);
        //不允许下拉刷新
        refreshLayout.setEnabled(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doRequest();
            }
        });
    }

    /**
     * The list order sets the page order: the intro pager first, then the audio list pager.
     */
    private ArrayList<BasePager2> getView() {
        ArrayList<BasePager2> pagers = new ArrayList<>();
        mVoiceIntroducePager = new VoiceIntroPager(this);
        mVoiceListPager = new VoiceAllPager(this);
        pagers.add(mVoiceIntroducePager);
        pagers.add(mVoiceListPager);
        return pagers;
    }

    @Override
    public void onBack(int serviceCode, Object object, String msg, String stateCode) {
        super.onBack(serviceCode, object, msg, stateCode);
        // 300 means the detail arrived; every other code is handled as a failed load.
        switch (serviceCode) {
            case 300:
                // The cast relies on the task returning a DocknowVoiceDetailRes for code 300; the
                // header is filled before the pagers.
                bean = (DocknowVoiceDetailRes) object;
                setHeadData(bean.informationAudioAlbumVo);
                setPageData(bean);
                loadingSucceed();
                break;
            default:
                //请求失败
                loadingFailed();
                break;
        }
        // Runs on both the success path and the failure path, so a spinner never stays on.
        refreshLayout.setRefreshing(false);
    }

    /**
     * A null reply leaves both pagers as they were.
     */
    private void setPageData(DocknowVoiceDetailRes data) {
        if (data == null)
            return;
        // the reply may come before the ViewPager lays out (and builds) the pages
        mVoiceIntroducePager.getView();
        mVoiceListPager.getView();
        mVoiceIntroducePager.showData(data.informationAudioAlbumDocVoList, data.informationAudioAlbumVo);
        mVoiceListPager.showDetail(data);
    }

    /**
     * Writes the title, the purchase and audio counts, and both prices, then picks which prices to
     * show from isPurchase.
     */
    private void setHeadData(DocknowVoiceRes data) {
        voiceTotalTitleTv.setText(data.albumTitle);
        //已购买
        Spanned format = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", data.purchaseNum + ""});
        voiceTotalHavebuyTv.setText(format);
        //音频数
        Spanned format2 = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", data.audioNum + ""});
        voiceTotalExpertTv.setText(format2);
        // Both prices are shown as the plain string form of getPrice() and getOldPrice().
        voiceTotalPriceTv.setText(data.getPrice() + "");
        voiceTotalOldPriceTv.setText(data.getOldPrice() + "");
        //中间横线
        voiceTotalOldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Purchased: only the old price stays visible. Not purchased: both prices show. The button
        // background is the same in both branches.
        if (data.isPurchase) {
            voiceTotalBuyAllTv.setText("");
            voiceTotalBuyAllTv.setBackgroundResource(R.mipmap.voice_total_havebuy_bg);
            voiceTotalPriceTv.setVisibility(View.GONE);
            voiceTotalOldPriceTv.setVisibility(View.VISIBLE);
        } else {
            if (data.isFee()) {
                voiceTotalBuyAllTv.setText("");
            } else {
                voiceTotalBuyAllTv.setText("");
            }
            voiceTotalBuyAllTv.setBackgroundResource(R.mipmap.voice_total_havebuy_bg);
            voiceTotalPriceTv.setVisibility(View.VISIBLE);
            voiceTotalOldPriceTv.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.voice_total_audition_iv)
    public void jumpVoicePlay(View view) {
        // Opens the player with whatever bean holds at the moment of the tap, together with "0".
        ActivityNavigator.startActivity(VoiceTotalPlayActivity.class, bean, "0");
    }

    @OnClick(R.id.voice_total_buy_all_tv)
    public void jumpBuyVoice(View view) {
        // not loaded yet
        if (bean == null || bean.informationAudioAlbumVo == null) {
            return;
        }
        // When isFee() returns true, the player opens at once with "0", the same as the audition
        // image. Otherwise only an album not yet purchased leads to the dialog; an album already
        // purchased does nothing here.
        if (bean.informationAudioAlbumVo.isFee()) {
            //免费
            ActivityNavigator.startActivity(VoiceTotalPlayActivity.class,bean,"0");
        } else {
            if (!bean.informationAudioAlbumVo.isPurchase) {
                // The dialog and its listener are built once. The listener reads the field bean
                // when it is confirmed, so it always uses the latest reply.
                if (hintDialog == null) {
                    hintDialog = new DialogFunctionSelect(this);
                    hintDialog.setTexts("", "您还未购买合集,购买后即可收听合集内所有音频", "", "");
                    hintDialog.setListener(new SelectCallback() {
                        @Override
                        public void onSelect(String... values) {
                            hintDialog.dismiss();
                        }

                        @Override
                        public void onConfirm(String... values) {
                            hintDialog.dismiss();
                            // Passes the price as a string, the album id and "1" on to the buy
                            // screen.
                            ActivityNavigator.startActivity(DocknowVoiceBuyActivity.class, bean.informationAudioAlbumVo.getPrice() + "", bean.informationAudioAlbumVo.id, "1");
                        }

                        @Override
                        public void onDismiss(String... values) {

                        }
                    });
                }
                hintDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each pager gets its own onDestroy before the activity's super.onDestroy.
        for (int i = 0; i < mViewPagerAdapter.basePagers.size(); i++) {
            mViewPagerAdapter.basePagers.get(i).onDestroy();
        }
        super.onDestroy();
    }

}
