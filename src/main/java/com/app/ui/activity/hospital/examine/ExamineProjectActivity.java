/*
 * Hosts two pages for one patient's project payments, "待支付" (pending) and "已支付" (paid), in a
 * ViewPagerNotSlide with tabs. Both pages get the same IllPatRes extra "bean", and its hospital
 * name becomes the title. The activity listens on the default EventBus from onCreate until
 * onDestroy. A matching SimpleTag of type 1 makes both pages reload.
 */
package com.app.ui.activity.hospital.examine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.hospital.examine.ExamineProjectPayDetailsPager;
import com.app.ui.pager.hospital.examine.ExamineProjectPayPager;
import com.app.ui.tag.SimpleTag;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目缴费
 * bean : IllPatRes
 */

public class ExamineProjectActivity extends NormalActionBar {
    @BindView(R.id.view_pager)
    ViewPagerNotSlide viewPager;

    private ViewPagerStringAdapter adapter;
    private IllPatRes pat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_project);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        pat = (IllPatRes) getObjectExtra("bean");
        setBarTvText(1, pat.hosName);
        // Tab titles map to pages by index, so their order has to match getViews: pending first,
        // paid second.
        String[] strings = new String[]{"待支付","已支付"};
        adapter = new ViewPagerStringAdapter(getViews(), Arrays.asList(strings));
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.view_pager_indicator);
        tabLayout.setupWithViewPager(viewPager);
        EventBus.getDefault().register(this);
    }

    private ArrayList<BasePager2> getViews(){
        ArrayList<BasePager2> basePagers =new ArrayList<>();
        basePagers.add(new ExamineProjectPayPager(this, pat));
        basePagers.add(new ExamineProjectPayDetailsPager(this, pat));
        return basePagers;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SimpleTag tag) {
        // The default bus hands every posted SimpleTag to every registered subscriber, so tags not
        // meant for this activity are dropped here.
        if (!tag.toCompareTag(this)) {
            return;
        }
        switch (tag.type) {
            case 1:
                // 重新加载缴费项目和缴费详情
                ArrayList<BasePager2> basePagers = adapter.basePagers;
                // Index 0 is the pending page and 1 the paid page, in the order getViews added
                // them.
                basePagers.get(0).onRetry();
                basePagers.get(1).onRetry();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
