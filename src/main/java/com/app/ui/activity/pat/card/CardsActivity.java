/*
 * Shows the patient card list from IllPatRequest, with pull-to-refresh, and its action bar button
 * opens CardAddActivity unless five entries are already loaded. Each request result arrives in
 * onBack(int, ...), which stops the refresh spinner and the progress dialog, then on success
 * replaces both the adapter data and the cached list that the limit check reads. IllTag and
 * PatRecordTag events addressed to this class either patch the adapter directly or reload the
 * whole list. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.app.ui.activity.pat.card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.pat.cards.IllPatRequest;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.pat.card.CardsAdapter;
import com.app.ui.tag.IllTag;
import com.app.ui.tag.PatRecordTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardsActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private CardsAdapter adapter;
    private IllPatRequest illPatsManager;


    /**
     * Last list from a successful request, null until the first one returns, so option() lets the
     * user add before anything has loaded.
     */
    private List<IllPatRes> pats;
    /**
     * Taken from the "arg0" extra and handed to the adapter.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list);
        setBarColor();
        setBarBack();
        setBarTvText(1, "");
        setBarTvText(2, "添加");
        // Binding must happen before lv and swipeRefresh are touched below, or they are still
        // null.
        ButterKnife.bind(this);
        // Registers the two @Subscribe methods, which receive events only while registered.
        EventBus.getDefault().register(this);
        type = getStringExtra("arg0");
        lv.setBackgroundColor(0xffc7ddf4);
        adapter = new CardsAdapter(type);
        lv.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.barColor));
        // The first load also shows the progress dialog, which onBack dismisses.
        doRequest();
    }

    @Override
    protected void option() {
        // The limit counts the list from the last successful response: with five loaded entries
        // the add screen is blocked, and with four it opens.
        if (pats != null && pats.size() == 5) {
            ToastUtils.showToast("就诊人最多5个，无法添加更多");
            return;
        }
        ActivityNavigator.startActivity(CardAddActivity.class, "1");
    }

    @Override
    protected void doRequest() {
        // Created lazily once and reused by every later refresh and event-driven reload.
        if (illPatsManager == null) {
            illPatsManager = new IllPatRequest(this);
        }
        illPatsManager.request();
        dialogShow();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int what, Object object, String message, String extras) {
        // Stops the spinner for any result code, so a failed pull-to-refresh does not leave it
        // spinning.
        if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        dialogDismiss();
        switch (what) {
            case IllPatRequest.illSuccessCode:
                // The whole list is replaced rather than merged, so the size check in option()
                // matches what is shown.
                pats = (List<IllPatRes>) object;
                adapter.setData(pats);
                break;
        }
        // The base class still receives every callback, including success.
        super.onBack(what, object, message, extras);
    }

    @Override
    public void onRefresh() {
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag event) {
        // Skips events not addressed to this class's name, since other screens receive the same
        // IllTag types.
        if (!event.toCompareTag(getClass().getName())) return;
        switch (event.type) {
            // Type 1 appends the record and type 3 removes by event.count, both without a network
            // call; types 4 to 9 all reload the full list.
            case 1:
                adapter.add(event.illRecord);
                break;
            case 3:
                adapter.removeCard(event.count);
                break;
            case 4:
                doRequest();
                break;
            case 5:
                doRequest();
                break;
            case 6:
                doRequest();
                break;
            case 7:
                doRequest();
                break;
            case 8:
                doRequest();
                break;
            case 9:
                doRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatRecordTag event) {
        if (!event.toCompareTag(getClass().getName())) return;
        // Only type 1 triggers a reload; other PatRecordTag types are ignored here.
        if (event.type == 1) {
            doRequest();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
