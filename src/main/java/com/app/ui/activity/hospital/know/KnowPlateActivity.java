/*
 * Shows knowledge modules as tabs. onCreate requests the module list, and onBack passes the result
 * to setViewPager, which builds a fixed "推荐" page at position 0 plus one KnowPager per module,
 * binds them to the ViewPager and TabLayout, then opens the module named by the "bean" extra. A
 * listener on the shared AudioPlayer forwards ready and completion events to the pager recorded by
 * setPlayPage, so a page must call setPlayPage before playback for its events to reach it.
 * Playback stops on tab change and back press, and onDestroy clears the player and destroys every
 * pager.
 */
package com.app.ui.activity.hospital.know;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.knowledge.KnowModuleListTask;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.know.KnowPager;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医知道模块页面
 */
public class KnowPlateActivity extends NormalActionBar {

    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Issues the module-list request; its result comes back through onBack with
     * KnowModuleListTask.CODE_MODULE.
     */
    private KnowModuleListTask manager;
    private ViewPagerStringAdapter adapter;
    private DocKnowPlateRes bean;

    /**
     * 正在播放音频的page
     */
    private int pageIndex = -1;
    /**
     * Module list from the last setViewPager call; module i belongs to pager i + 1 because the
     * recommend page takes position 0.
     */
    List<DocKnowPlateRes> mPlates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_know_plate, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "名医知道");
        findViewById(R.id.know_search_ll).setOnClickListener(this);

        manager = new KnowModuleListTask(this);
        // The listener is added before any pager exists; its callbacks do nothing while pageIndex
        // is -1.
        AudioPlayer.getInstance().addListener(new KnowPlateAudioCallback());

        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * A null list becomes empty, so only the recommend tab is shown. For example, 4 modules give 5
     * titles, which is more than 4, so the tabs switch to scrollable mode.
     */
    public void setViewPager(List<DocKnowPlateRes> beans) {
        if (beans == null) {
            beans = new ArrayList<DocKnowPlateRes>();
        }
        this.mPlates = beans;
        ArrayList<String> mTitles = new ArrayList<String>();
        ArrayList<BasePager2> pagers = new ArrayList<BasePager2>();

        mTitles.add("推荐");
        // The recommend page gets index 0 and an empty module id.
        pagers.add(new KnowPager(KnowPlateActivity.this, 0, ""));

        for (int i = 0; i < beans.size(); i++) {
            DocKnowPlateRes bean = beans.get(i);
            mTitles.add(bean.moduleName);
            // The pager index is offset by one to leave room for the recommend page at position 0.
            pagers.add(new KnowPager(KnowPlateActivity.this, i + 1, bean.id));
        }
        if (mTitles.size() > 4) {
            viewPagerIndicator.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        adapter = new ViewPagerStringAdapter(pagers, mTitles);
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page switch stops playback, so audio started on one tab does not continue on
                // another.
                AudioPlayer.getInstance().stopPlayback();
            }
        });

        // selectPage searches mPlates, so it must run after mPlates is assigned above.
        selectPage();
    }

    /**
     * 记录正在播放音频的页面位置，传入有效位置时先停止当前播放
     */
    public void setPlayPage(int pageIndex) {
        // Passing -1 clears the record without stopping playback; any valid index stops the
        // current audio first.
        if (pageIndex > -1) {
            AudioPlayer.getInstance().stopPlayback();
        }
        this.pageIndex = pageIndex;
    }

    private void selectPage() {
        // Reads the module passed in by the caller. An empty id keeps the recommend page.
        // Otherwise the first module with an equal id is selected; for example, a match at index 2
        // opens page 3. With no match, the page stays where it was.
        bean = (DocKnowPlateRes) getObjectExtra("bean");
        if (TextUtils.isEmpty(bean.id)) {
            return;
        }
        String id = bean.id;
        int index = -1;
        for (int i = 0; i < mPlates.size(); i++) {
            if (mPlates.get(i).id.equals(id)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            viewPager.setCurrentItem(index + 1);
        }
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.know_search_ll) {
            ActivityNavigator.startActivity(KnowSearchActivity.class);
        }
    }

    @Override
    public void onBack(int id, Object obj, String state, String msg) {
        switch (id) {
            // Only CODE_MODULE builds the tabs; every other code marks loading as failed, and
            // super.onBack runs in both cases.
            case KnowModuleListTask.CODE_MODULE: {
                List<DocKnowPlateRes> beans = (List<DocKnowPlateRes>) obj;
                setViewPager(beans);
                loadingSucceed();
                break;
            }
            default: {
                loadingFailed();
                break;
            }
        }
        super.onBack(id, obj, state, msg);
    }

    /**
     * Routes player events to the pager at pageIndex; onStopped and onPlayError go through
     * onCompletion2, so a stopped or failed track resets the page the same way a finished one
     * does.
     */
    class KnowPlateAudioCallback implements AudioPlayer.PlayerListener {

        @Override
        public void onStopped(String url, String id) {
            onCompletion2(null);
        }

        @Override
        public void onReady(MediaPlayer mp) {
            if (pageIndex == -1) {
                return;
            }
            // pageIndex is a position in the adapter's pager list, so 0 is the recommend page and
            // 1 is the first module.
            KnowPager pager = (KnowPager) adapter.basePagers.get(pageIndex);
            pager.createRootView().onReady(mp);
        }

        @Override
        public void onCompletion2(MediaPlayer mp) {
            if (pageIndex == -1) {
                return;
            }
            KnowPager pager = (KnowPager) adapter.basePagers.get(pageIndex);
            pager.createRootView().onCompletion2(mp);
        }

        @Override
        public void onProgress(int position, int duration) {
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            onCompletion2(mp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter stays null if the module list never arrived, and then there are no pagers to
        // destroy.
        AudioPlayer.getInstance().clear();
        if (adapter == null) {
            return;
        }
        ArrayList<BasePager2> mBasePagers = adapter.basePagers;
        for (int i = 0; i < mBasePagers.size(); i++) {
            mBasePagers.get(i).onDestroy();
        }
    }
}
