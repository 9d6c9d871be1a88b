/*
 * Shows the signed-in user's consultations in four tabs, each backed by a ConsultsPager, with
 * count badges on three of them. A NoHandleCountLoader fetches the counts, and its first reply
 * under action 300 creates the tab pagers before registering for EventBus. Tags posted afterwards
 * are handled by forwarding a string code to the affected tab pagers and adjusting the counts held
 * in noHandleCount, which updateCounts then redraws. The unread-message count is saved with
 * DbHelper whenever it is fetched or changed. Each new count reply overwrites the locally adjusted
 * counts.
 */
package com.app.ui.pager.hospital.query;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.DbHelper;
import com.app.net.consult.NoHandleCountLoader;
import com.app.net.res.consult.ConsultNoHandleCount;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.me.consult.ConsultsPager;
import com.app.ui.tag.IndexTag;
import com.app.ui.tag.LabelTag;
import com.app.ui.tag.TextTag;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 咨询——我的咨询，需要判断是否登录
 */

public class QueryConsultMePager extends BasePager2 {

    /**
     * Tab labels. The four entries line up with the four pagers from createPagers and with
     * tabConditionsNumTv.
     */
    @BindViews({R.id.tab_condition_1_tv, R.id.tab_condition_2_tv, R.id.tab_condition_3_tv, R.id.tab_condition_4_tv})
    TextView[] tabConditionsTv = new TextView[4];

    /**
     * Badge views. Index 0 is hidden by updateCounts, and indexes 1 to 3 show the pay, ongoing and
     * comment counts.
     */
    @BindViews({R.id.tab_condition_num_1_tv, R.id.tab_condition_num_2_tv, R.id.tab_condition_num_3_tv, R.id.tab_condition_num_4_tv})
    TextView[] tabConditionsNumTv = new TextView[4];

    @BindView(R.id.vp)
    ViewPagerNotSlide vp;

    /**
     * Built in createContentView. onRetry returns early while it is still null.
     */
    private NoHandleCountLoader countRequest;

    ViewPagerAdapter pagerAdapter;
    /**
     * Starts as an empty object and is replaced by each count reply. The event handlers adjust it
     * locally until the next reply arrives.
     */
    private ConsultNoHandleCount noHandleCount = new ConsultNoHandleCount();

    public QueryConsultMePager(BaseActivity context) {
        super(context, true);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_query_me_pagers, null);
        ButterKnife.bind(this, view);

        tabConditionsTv[0].setSelected(true);
        tabConditionsNumTv[0].setSelected(true);

        countRequest = new NoHandleCountLoader(this);
        return view;
    }

    @Override
    protected void onLayoutReady() {
        onRetry();
    }

    @Override
    public void onRetry() {
        // Guards calls that arrive before createContentView has built the loader.
        if (countRequest == null)
            return;

        // Without a login nothing is fetched, and the empty state with type 2 is shown.
        if (!isLoggedIn()) {
            showEmptyState(true, "", 2);
            return;
        }
        countRequest.request();
    }

    @Override
    public void refresh() {
        if(isLoggedIn()){
            stopLoading();
        }
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        if(isLoggedIn()){
            stopLoading();
        }
    }

    @Override
    protected void onLoadingAction(int what) {
        ActivityNavigator.startActivity(LoginActivity.class);
    }

    private ArrayList<BasePager2> createPagers() {
        // Pager index 0 receives every update forwarded by the handlers below. Indexes 1, 2 and 3
        // receive only some of them.
        ArrayList<BasePager2> basePagers = new ArrayList<>();
        basePagers.add(new ConsultsPager(activity, 0));
        basePagers.add(new ConsultsPager(activity, 1));
        basePagers.add(new ConsultsPager(activity, 2));
        basePagers.add(new ConsultsPager(activity, 3));
        return basePagers;
    }

    @OnClick({R.id.tab_condition_1_ll, R.id.tab_condition_2_ll, R.id.tab_condition_3_ll, R.id.tab_condition_4_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_condition_1_ll:
                selectTab(0);
                break;
            case R.id.tab_condition_2_ll:
                selectTab(1);
                break;
            case R.id.tab_condition_3_ll:
                selectTab(2);
                break;
            case R.id.tab_condition_4_ll:
                selectTab(3);
                break;
        }
    }

    private void selectTab(int idx) {
        for (int i = 0; i < tabConditionsTv.length; i++) {
            tabConditionsTv[i].setSelected(i == idx);
            tabConditionsNumTv[i].setSelected(i == idx);
        }
        // Keeps the visible page in step with the highlighted tab.
        vp.setCurrentItem(idx, true);
    }

    public void updateCounts(ConsultNoHandleCount c) {
        if (c == null)
            return;
        // The first badge is hidden on every call, so the first tab never shows a number.
        tabConditionsNumTv[0].setVisibility(View.GONE);
        tabConditionsNumTv[1].setText(c.getNeedPayConsultCount());
        tabConditionsNumTv[2].setText(c.getgoingConsultCount());
        tabConditionsNumTv[3].setText(c.getNeedCommentConsultCount());
    }

    @Override
    public void onBack(int action, Object obj, String msg, String server) {
        switch (action) {
            case 300:
                // Runs only once. The adapter and the EventBus registration are created on the
                // first count reply, so no tag events arrive before the tabs exist.
                if (pagerAdapter == null) {
                    pagerAdapter = new ViewPagerAdapter(createPagers());
                    vp.setAdapter(pagerAdapter);
                    EventBus.getDefault().register(this);
                }
                // obj is cast straight to ConsultNoHandleCount, which discards any local
                // adjustments made by events.
                noHandleCount = (ConsultNoHandleCount) obj;
                updateCounts(noHandleCount);
                // Persists the fetched unread count so it matches the server reply.
                DbHelper.saveNoReadCount(noHandleCount.noReadMessageCount);
                hideLoadingLayout();
                break;

            // Action 301 only ends loading, and other actions pass to the base class unchanged.
            case 301:
                stopLoading();
                break;

            default:
                break;
        }
        super.onBack(action, obj, msg, server);
    }

    // Each event refreshes the affected tab pagers and adjusts the pending counts
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextTag tag) {
        if (!tag.toCompareTag(getClass())) {
            return;
        }
        // Skips events that arrive before the pagers exist.
        if (pagerAdapter == null) {
            return;
        }
        switch (tag.type) {
            case 5:
                ArrayList<BasePager2> pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("5", tag.title);
                pagers.get(1).onSelectDialogOpen("5", tag.title);
                // Decrements first, then clamps: a count of 3 becomes 2, while a count of 0
                // becomes -1 and is reset to 0.
                if (--noHandleCount.needPayConsultCount < 0) {
                    noHandleCount.needPayConsultCount = 0;
                }
                updateCounts(noHandleCount);
                break;

            case 1:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("1", tag.title, tag.hint);
                pagers.get(2).onSelectDialogOpen("1", tag.title, tag.hint);
                break;

            case 2:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("2", tag.title);
                pagers.get(2).onSelectDialogOpen("2", tag.title);
                pagers.get(3).onSelectDialogOpen("2", tag.title);
                // Type 2 moves one from the ongoing count to the comment count. Only the ongoing
                // side is clamped at zero.
                if (--noHandleCount.goingConsultCount < 0) {
                    noHandleCount.goingConsultCount = 0;
                }
                noHandleCount.needCommentConsultCount++;
                updateCounts(noHandleCount);
                break;

            case 3:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("3", tag.title);
                pagers.get(1).onSelectDialogOpen("3", tag.title);
                vp.setCurrentItem(1);
                // selectTab(1) sets the same page again and highlights tab 1 together with its
                // badge.
                selectTab(1);
                // Refetches the counts. The local changes below stay on screen until that reply
                // replaces noHandleCount.
                this.onRetry();
                noHandleCount.needPayConsultCount--;
                noHandleCount.goingConsultCount++;
                updateCounts(noHandleCount);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IndexTag tag) {
        if (!tag.toCompareTag(getClass())) {
            return;
        }
        switch (tag.type) {
            case 0:
                ((DocQueryActivity) activity).setNoReadSize();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(LabelTag tag) {
        // Uses the same class filter as the TextTag handler.
        if (!tag.toCompareTag(getClass())) {
            return;
        }
        switch (tag.type) {
            case 1:
                onRetry();
                // pagerAdapter is set before registration and is not cleared here, so these cases
                // read it without a null check.
                ArrayList<BasePager2> pagers = pagerAdapter.basePagers;
                // Pagers 0 and 2 also receive the current patient's id from the application.
                pagers.get(0).onSelectDialogOpen("8", tag.name, application.getPat().id);
                pagers.get(2).onSelectDialogOpen("8", tag.name, application.getPat().id);
                break;
            case 2:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("2", tag.name);
                pagers.get(2).onSelectDialogOpen("2", tag.name);
                pagers.get(3).onSelectDialogOpen("2", tag.name);
                if (--noHandleCount.goingConsultCount < 0) {
                    noHandleCount.goingConsultCount = 0;
                }
                noHandleCount.needCommentConsultCount++;
                updateCounts(noHandleCount);
                break;
            case 3:
                this.onRetry();
                break;
            case 4:
                // Cases 4 and 5 only change the unread count and persist it, with case 5 clamped
                // at zero. No pager is told.
                noHandleCount.noReadMessageCount++;
                DbHelper.saveNoReadCount(noHandleCount.noReadMessageCount);
                break;
            case 5:
                noHandleCount.noReadMessageCount--;
                if (noHandleCount.noReadMessageCount < 0) {
                    noHandleCount.noReadMessageCount = 0;
                }
                DbHelper.saveNoReadCount(noHandleCount.noReadMessageCount);
                break;
            case 6:
                // Cases 6 to 10 forward codes 4, 10, 11, 12 and 13 and each adjust one count. Case
                // 6 lowers the comment count, 7 and 10 lower the pay count, 8 raises it and 9
                // lowers the ongoing count. Every lowering is clamped at zero.
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("4", tag.name);
                pagers.get(3).onSelectDialogOpen("4", tag.name);
                if (--noHandleCount.needCommentConsultCount < 0) {
                    noHandleCount.needCommentConsultCount = 0;
                }
                updateCounts(noHandleCount);
                break;
            case 7:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("10", tag.name);
                pagers.get(1).onSelectDialogOpen("10", tag.name);
                if (--noHandleCount.needPayConsultCount < 0) {
                    noHandleCount.needPayConsultCount = 0;
                }
                updateCounts(noHandleCount);
                break;
            case 8:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("11", tag.name);
                pagers.get(1).onSelectDialogOpen("11", tag.name);
                noHandleCount.needPayConsultCount++;
                updateCounts(noHandleCount);
                break;
            case 9:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("12", tag.name);
                pagers.get(2).onSelectDialogOpen("12", tag.name);
                if (--noHandleCount.goingConsultCount < 0) {
                    noHandleCount.goingConsultCount = 0;
                }
                updateCounts(noHandleCount);
                break;
            case 10:
                pagers = pagerAdapter.basePagers;
                pagers.get(0).onSelectDialogOpen("13", tag.name);
                pagers.get(1).onSelectDialogOpen("13", tag.name);
                if (--noHandleCount.needPayConsultCount < 0) {
                    noHandleCount.needPayConsultCount = 0;
                }
                updateCounts(noHandleCount);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
