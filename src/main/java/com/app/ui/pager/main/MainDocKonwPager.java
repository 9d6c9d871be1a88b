/*
 * Knowledge pager that fetches a list of modules and builds one tab and one KnowPager per module,
 * after an extra leading tab with index 0. Creating the view registers an AudioPlayer listener and
 * sends the module request. The CODE_MODULE response then builds the ViewPager and its tab strip.
 * Playback events go to the child pager at selectedIndex, which the host sets through
 * setSelectedIndex. Page changes and new non-negative selections stop playback. onDestroy passes
 * destruction on to each child pager.
 */
package com.app.ui.pager.main;

import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.knowledge.KnowModuleListTask;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.know.KnowSearchActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.know.KnowPager;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class MainDocKonwPager extends BasePager2 {
    private ViewPagerStringAdapter pagerAdapter;
    private KnowModuleListTask plateRequest;

    @BindView(R.id.view_pager_indicator) TabLayout viewPagerIndicator;
    @BindView(R.id.view_pager) ViewPager viewPager;
    private DocKnowPlateRes selectedPlate;
    List<DocKnowPlateRes> plates;
    /**
     * Index into the adapter's pagers that is used to route audio callbacks. At -1, those
     * callbacks return without doing anything.
     */
    private int selectedIndex = -1;

    public MainDocKonwPager(BaseActivity activity){
        super(activity);
    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(activity).inflate(R.layout.pager_main_doc_know, null);
        ButterKnife.bind(this, v);

        createRootView();
        return v;
    }

    @OnClick({R.id.know_search_ll})
    public void JumpSearch(View v){
        ActivityNavigator.startActivity(KnowSearchActivity.class);
    }

    private void createRootView() {
        plateRequest = new KnowModuleListTask(this);
        // Each run adds one more listener to the shared player. It runs once, from
        // createContentView.
        AudioPlayer.getInstance().addListener(new PlayerListener());
        onRetry();
    }

    @Override
    public void onRetry() {
        // The parent's retry handling runs before the module request is sent again.
        super.onRetry();
        plateRequest.request();
    }

    public void showPlates(List<DocKnowPlateRes> plates){
        // A null list still builds the leading tab on its own.
        if (plates == null) plates = new ArrayList<>();
        this.plates = plates;
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<BasePager2> pagers = new ArrayList<>();
        titles.add("");
        pagers.add(new KnowPager(activity, 0, ""));
        for (int i=0;i<plates.size();i++){
            DocKnowPlateRes plate = plates.get(i);
            titles.add(plate.moduleName);
            // Child pagers are numbered from 1 so that each number matches its tab position after
            // the leading pager at 0.
            pagers.add(new KnowPager(activity, i + 1, plate.id));
        }

        // Mode 0 is TabLayout's scrollable mode. With more than four tabs they scroll instead of
        // being squeezed into the width.
        if (titles.size() > 4) viewPagerIndicator.setTabMode(0);
        pagerAdapter = new ViewPagerStringAdapter(pagers, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPagerIndicator.setupWithViewPager(viewPager);

        // Each call adds another page listener. Any page change stops the shared playback.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AudioPlayer.getInstance().stopPlayback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class PlayerListener implements AudioPlayer.PlayerListener{
        @Override
        public void onReady(MediaPlayer mp) {
            if (selectedIndex == -1) return;
            // Forwards the ready player to the object returned by the selected child's
            // createRootView.
            KnowPager pager = (KnowPager)pagerAdapter.basePagers.get(selectedIndex);
            pager.createRootView().onReady(mp);
        }

        @Override
        public void onStopped(String title, String artistName) {
            // A stop is handled like a completion, with no player passed on.
            onCompletion2(null);
        }

        @Override
        public void onCompletion2(MediaPlayer mp) {
            if (selectedIndex == -1) return;
            KnowPager pager = (KnowPager)pagerAdapter.basePagers.get(selectedIndex);
            pager.createRootView().onCompletion2(mp);
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            // A playback error is routed through the completion path, so the selected child gets
            // the same completion call.
            onCompletion2(mp);
        }

        @Override
        public void onProgress(int ms, int max) {

        }
    }

    @Override
    public void onBack(int what, Object result, String result1, String result2) {
        switch (what){
            case KnowModuleListTask.CODE_MODULE:
                showPlates((List)result);
                hideLoadingLayout();
                break;
            default:
                stopLoading();
        }

        super.onBack(what, result, result1, result2);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Any non-negative index stops current playback before switching. Passing -1 clears the
        // selection without stopping playback.
        if (selectedIndex > -1)  AudioPlayer.getInstance().stopPlayback();
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onDestroy() {
        // The adapter is built only in showPlates, so there are no children to destroy if the
        // module response never arrived.
        if (pagerAdapter == null) return;
        List<BasePager2> pagers = pagerAdapter.basePagers;
        for (int i=0;i<pagers.size();i++){
            BasePager2 pager = pagers.get(i);
            pager.onDestroy();
        }
    }
}
