/*
 * Lists the patient's registration orders page by page from NumberOrderRequest, keyed by patient
 * id and ID number. Tapping a row opens its details, and the adapter's row buttons come back
 * through ItemActionListener to re-register, pay, or cancel. Cancelling first shows a confirmation
 * dialog and remembers the row in bookOrder, and onDialogRightOption then sends CancelOrderRequest
 * for it. After each load, RefreshTimeHandler ticks once a second while the adapter reports
 * pending payments, and TitledTag events update single rows without reloading.
 */
package com.app.ui.activity.pat.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.GhBespeakList;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.registered.RegisterDeptActivity;
import com.app.ui.activity.hospital.registered.RegisterDocActivity;
import com.app.ui.activity.pay.PayRegistrationActivity;
import com.app.ui.adapter.pat.order.PatOrderAdapter1;
import com.app.ui.bean.PayRegistrationData;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.tag.TitledTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.net.b.k.order.CancelOrderRequest;
import com.app.net.b.k.order.NumberOrderRequest;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatOrderActivity1 extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;
    private NumberOrderRequest manager;
    private PatOrderAdapter1 adapter;
    /**
     * Created first because onBack schedules on it; its no-argument constructor ties it to the UI
     * thread's looper.
     */
    private RefreshTimeHandler refreshTimeHandler;
    private CancelOrderRequest cancelManager;
    /**
     * Set when the cancel dialog is shown and read when the user confirms it.
     */
    private GhBespeakList bookOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshTimeHandler = new RefreshTimeHandler();
        setContentView(R.layout.view_list, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "");
        Pat user = baseApplication.getPat();
        manager = new NumberOrderRequest(this);
        // The query is fixed at creation from the current patient, which must be non-null.
        manager.setNumberQuery(user.id, user.getPatIdcard());
        adapter = new PatOrderAdapter1();
        adapter.setListener(new ItemActionListener());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new LoadingListener());
        // The first load shares the reset-and-request path used when a new intent arrives later.
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restarting from the first page makes the next response replace the list instead of
        // appending to it.
        manager.resetPage();
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int what, Object object, String message, String extras) {
        switch (what) {
            case NumberOrderRequest.SUCCESS_CODE:
                loadingSucceed();
                List<GhBespeakList> bookOrders = (List<GhBespeakList>) object;
                // A null body counts as empty, so on the first page the adapter is cleared.
                if (bookOrders == null) bookOrders = new ArrayList<>();
                // The first page replaces the rows and later pages append, so two pages of 10 show
                // 20 rows.
                if (manager.isFirstPage()) adapter.setData(bookOrders);
                else adapter.addAll(bookOrders);
                // Load-more stays enabled only while the request reports another page.
                lv.setLoadMore(manager.hasNextPage());
                // Each load restarts the one-second ticker.
                refreshTimeHandler.scheduleRefresh();
                loadingSucceed();
                break;
            case NumberOrderRequest.RETRY_CODE:
                loadingFailed();
                break;
            case CancelOrderRequest.SUBMIT_CODE:
                // extras carries the order id passed to request(bookOrder.orderid), so only that
                // row is marked and no reload happens.
                adapter.markCancelledByOrderId(extras);
                break;
        }
        // Runs for every code so the list's refresh and load-more indicators and the dialog always
        // end.
        lv.OnRenovationComplete();
        dialogDismiss();
        // The base class receives an empty extras string, not the order id.
        super.onBack(what, object, message, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GhBespeakList book = (GhBespeakList) adapter.getItem(position);
        ActivityNavigator.startActivity(PatOrderDetailsActivity.class, book);
    }

    @Override
    public void onDialogRightOption(String... tags) {
        super.onDialogRightOption(tags);
        if (cancelManager == null) {
            cancelManager = new CancelOrderRequest(this);
        }
        // Uses the row stored when the confirmation dialog was shown.
        cancelManager.setCancelParams(bookOrder.orgid, bookOrder.patid, bookOrder.orderid, bookOrder.qhmm, bookOrder.numdate);
        cancelManager.request(bookOrder.orderid);
        dialogShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TitledTag tag) {
        if (!tag.toCompareTag(getClass())) return;

        switch (tag.type) {
            case 1:
                // Type 1 marks a row booked by id and type 2 marks one cancelled by order id;
                // other types are ignored.
                adapter.markBookedById(tag.text);
                break;
            case 2:
                adapter.markCancelledByOrderId(tag.text);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops any pending tick so the handler does not run after the activity is gone.
        refreshTimeHandler.removeMessages(1);
    }

    class RefreshTimeHandler extends Handler {
        public void scheduleRefresh() {
            // Clearing first keeps at most one tick queued even when loads happen in quick
            // succession.
            removeMessages(1);
            sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The tick re-arms only while pending payments remain; at zero the chain ends until
            // the next scheduleRefresh.
            if (adapter.countPendingPayments() == 0) return;
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    class LoadingListener implements RefreshMoreList.LoadListener {

        @Override
        public void onLoading(boolean isRefresh) {
            // A pull-to-refresh restarts at the first page, while a load-more request keeps the
            // current page.
            if (isRefresh) {
                manager.resetPage();
            }
            doRequest();
        }
    }

    class ItemActionListener implements PatOrderAdapter1.OrderActionListener {

        @Override
        public void onOrderAction(int id, GhBespeakList book) {
            switch (id) {
                case 2:// 加号
                    String orgId = book.orgid;
                    String docid = book.docid;
                    // Opens the doctor's screen when the order has a doctor id and the
                    // department's screen otherwise.
                    if (!TextUtils.isEmpty(docid))
                        ActivityNavigator.startActivity(RegisterDocActivity.class, orgId, docid);
                    else
                        ActivityNavigator.startActivity(RegisterDeptActivity.class, orgId, book.deptid);
                    break;
                case 3:// 去支付
                    PayRegistrationData bean = new PayRegistrationData();
                    bean.hosId = book.orgid;
                    // Payment uses book.id, while cancellation uses book.orderid.
                    bean.orderId = book.id;
                    bean.price = book.treatfee;
                    bean.time = book.getTime();
                    ActivityNavigator.startActivity(PayRegistrationActivity.class, bean);
                    break;
                case 1:// 取消
                    // The dialog is built and styled once, then reused for every later cancel.
                    if (dialogFunctionSelect == null) {
                        dialogFunctionSelect = new DialogFunctionSelect(PatOrderActivity1.this);
                        dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
                        dialogFunctionSelect.setTexts("", "是否取消挂号？", "", "");
                        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                        dialogFunctionSelect.setCountColor(0xff666666);
                        dialogFunctionSelect.setButtonColors(0xff999999, 0xffff4859);
                    }
                    dialogFunctionSelect.show();
                    // Confirmation happens later through onDialogRightOption, so assigning after
                    // show() still precedes its use.
                    bookOrder = book;
                    break;
            }
        }
    }
}
