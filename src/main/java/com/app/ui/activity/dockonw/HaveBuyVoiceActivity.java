/*
 * Shows two swipeable pages, a VoicePager followed by a VoiceTotalPager, under a two-tab
 * indicator. The pager adapter is built in the initView override rather than in onCreate.
 * onDestroy reads viewPagerAdapter and gives each pager its own onDestroy, so initView must have
 * run before the activity is destroyed.
 */
package com.app.ui.activity.dockonw;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.app.ui.activity.action.VoiceActionBar;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.voice.VoicePager;
import com.app.ui.pager.voice.VoiceTotalPager;
import com.app.ui.view.tab.Tab;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class HaveBuyVoiceActivity extends VoiceActionBar {
    @BindView(R.id.view_pager_indicator)
    Tab viewPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set in initViewPager; onDestroy reads its basePagers without a null check.
     */
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dockonw_havebuy_voice, false);
        setBarTvText("");
    }

    @Override
    protected int getBgIcon() {
        return R.mipmap.voice_head_left;
    }

    @Override
    protected void initView() {
        super.initView();
        // The pagers are set up here, after super.initView(), rather than in onCreate.
        initViewPager();
    }

    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getViews());
        viewPager.setAdapter(viewPagerAdapter);

        // Two titles for the two pagers, in the order getViews adds them.
        String[] tabTitles = new String[]{"", ""};
        viewPagerIndicator.setTabTxt(tabTitles);
        viewPagerIndicator.setupWithViewPager(viewPager);
        viewPagerIndicator.setTab();
    }

    private ArrayList<BasePager2> getViews() {
        ArrayList<BasePager2> pagers = new ArrayList<>();

        // Position 0 is the VoicePager and position 1 is the VoiceTotalPager.
        pagers.add(new VoicePager(this));
        pagers.add(new VoiceTotalPager(this));


        return pagers;
    }

    @Override
    protected void onDestroy() {
        // Each pager in the adapter is destroyed before the activity's own teardown.
        for (int i = 0; i < viewPagerAdapter.basePagers.size(); i++) {
            viewPagerAdapter.basePagers.get(i).onDestroy();
        }
        super.onDestroy();
    }
}
