/*
 * Shows registration orders, turning each order's numeric state into a status label and at most
 * one visible action button: cancel, pay or again. getItemView calls initState on every bind and
 * maps the state to a label and a button type. onChildClick turns a row position and view id into
 * an action code for the listener set through setListener. The count and mark methods change
 * states or countdowns in place and then redraw, so the next bind shows the new label and button.
 */
package com.app.ui.adapter.pat.order;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.registered.GhBespeakList;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class PatOrderAdapter1 extends ListAdapter<GhBespeakList> {

    /**
     * Action codes sent by onChildClick: 1 for the cancel button, 2 for the again button and 3 for
     * the pay button.
     */
    public interface OrderActionListener {
        void onOrderAction(int actionType, GhBespeakList ghBespeakList);
    }

    /**
     * Must be set through setListener before any action button can be tapped, because onChildClick
     * calls it without a null check.
     */
    private OrderActionListener listener;

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pat_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GhBespeakList bespeakList = items.get(position);
        viewHolder.orderTimeTv.setText(bespeakList.getAMPM());
        String docname = bespeakList.docname;
        // A null or empty doctor name falls back to a fixed label, while a null department becomes
        // an empty string. The message then reads department, doctor and fee joined by four
        // spaces.
        if (TextUtils.isEmpty(docname)) {
            docname = "普通号";
        }
        String deptname = bespeakList.deptname;
        if (deptname == null) {
            deptname = "";
        }
        viewHolder.orderMsgTv.setText(deptname + "    " + docname + "    " + MoneyFormatUtil.format((Object) (bespeakList.treatfee)));
        viewHolder.orderHosTv.setText(bespeakList.getHospitalname());
        viewHolder.orderPatTv.setText("就诊人：" + bespeakList.patname);
        String state = "";
        int type = 0;
        // initState runs before getState on every bind. The pay-time line is hidden up front so
        // that, on a recycled row, only the countdown state and type 4 show it again.
        bespeakList.initState();
        viewHolder.orderPayTimeTv.setVisibility(View.GONE);
        // States 2, 3 and 4 give type 3; states 12 to 15 give type 0; state 16 gives type 4; state
        // 1 gives type 1; state 11 gives type 2, or type 0 once its countdown is 0. Any other
        // state leaves an empty label and type 0, which hides the action row.
        switch (bespeakList.getState()) {
            case 2:
                state = "已退号";
                type = 3;
                break;
            case 3:
                state = "已就诊";
                type = 3;
                break;
            case 4:
                state = "未就诊";
                type = 3;
                break;
            case 12:
                state = "挂号成功";
                type = 0;
                break;
            case 13:
                state = "已就诊";
                type = 0;
                break;
            case 14:
                state = "未就诊";
                type = 0;
                break;
            case 15:
                state = "已退号";
                type = 0;
                break;
            case 16:
                state = "挂号失败";
                type = 4;
                break;
            case 11:
                int secondTimes = bespeakList.getTime();
                // A countdown that has reached zero is shown with the state 15 label, and the
                // item's state is changed to 15 as well.
                if (secondTimes == 0) {
                    state = "已退号";
                    bespeakList.setState(15);
                    type = 0;
                    break;
                } else {
                    int min, sec;
                    // Seconds become m:ss; for example, 125 gives 2 and 5, shown as 2:05. A count
                    // of -5 gives 0 and -5 in Java, and the clamps turn that into 0:00.
                    min = secondTimes / 60;
                    sec = secondTimes % 60;
                    if (min < 0) min = 0;
                    if (sec < 0) sec = 0;
                    String time = min + ":" + sec;
                    if (sec < 10)
                        time = min + ":0" + sec;
                    // Three text pieces go to buildSpanned with one colour string each, and the
                    // time is the middle piece.
                    Spanned str = MoneyFormatUtil.buildSpanned(new String[] {"#333333", "#FCCC35", "#333333"}, new String[] {"请在", time, "内完成支付"});
                    viewHolder.orderPayTimeTv.setText(str);
                    viewHolder.orderPayTimeTv.setVisibility(View.VISIBLE);
                    state = "待支付";
                    type = 2;
                    break;
                }
            case 1:
                state = "预约成功";
                type = 1;
                break;
            default:
                break;
        }

        viewHolder.orderStateTv.setText(state);
        // Types 1 to 3 set all three buttons on every bind because rows are recycled, and only the
        // visible button gets a new listener with this position. Type 0 hides the whole row and
        // leaves the buttons as they were, since any other type sets all three again.
        switch (type) {
            case 0:
                viewHolder.orderTypeRl.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.orderTypeCancelTv.setVisibility(View.VISIBLE);
                viewHolder.orderTypeCancelTv.setOnClickListener(new PositionClickListener(position));
                viewHolder.orderTypePayTv.setVisibility(View.GONE);
                viewHolder.orderPayAgainTv.setVisibility(View.GONE);
                viewHolder.orderTypeRl.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.orderTypeCancelTv.setVisibility(View.GONE);
                viewHolder.orderTypePayTv.setVisibility(View.VISIBLE);
                viewHolder.orderTypePayTv.setOnClickListener(new PositionClickListener(position));
                viewHolder.orderPayAgainTv.setVisibility(View.GONE);
                viewHolder.orderTypeRl.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.orderTypeCancelTv.setVisibility(View.GONE);
                viewHolder.orderTypePayTv.setVisibility(View.GONE);
                viewHolder.orderPayAgainTv.setVisibility(View.VISIBLE);
                viewHolder.orderPayAgainTv.setOnClickListener(new PositionClickListener(position));
                viewHolder.orderTypeRl.setVisibility(View.VISIBLE);
                break;
            case 4: //type 4的时候, 挂号失败. 隐藏继续支付. 直接显示失败消息
                viewHolder.orderPayTimeTv.setText("挂号失败，系统将自动退款");
                viewHolder.orderTypeCancelTv.setVisibility(View.GONE);
                viewHolder.orderTypePayTv.setVisibility(View.INVISIBLE); //占位
                viewHolder.orderPayAgainTv.setVisibility(View.GONE);
                viewHolder.orderTypeRl.setVisibility(View.VISIBLE);
                viewHolder.orderPayTimeTv.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    @Override
    protected void onChildClick(int position, int viewId) {
        GhBespeakList bespeakList = items.get(position);
        switch (viewId) {
            case R.id.order_type_cancel_tv:
                listener.onOrderAction(1, bespeakList);
                break;
            case R.id.order_type_pay_tv:
                listener.onOrderAction(3, bespeakList);
                break;
            case R.id.order_type_again_tv:
                listener.onOrderAction(2, bespeakList);
                break;
        }
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.order_state_tv)
        TextView orderStateTv;
        @BindView(R.id.order_msg_tv)
        TextView orderMsgTv;
        @BindView(R.id.order_hos_tv)
        TextView orderHosTv;
        @BindView(R.id.order_pat_tv)
        TextView orderPatTv;
        @BindView(R.id.order_pay_time_tv)
        TextView orderPayTimeTv;
        @BindView(R.id.order_type_cancel_tv)
        TextView orderTypeCancelTv;
        @BindView(R.id.order_type_pay_tv)
        TextView orderTypePayTv;
        @BindView(R.id.order_type_again_tv)
        TextView orderPayAgainTv;
        @BindView(R.id.order_type_rl)
        RelativeLayout orderTypeRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取待支付的个数，同时将待支付订单的倒计时减一
     */
    public int countPendingPayments() {
        // 11 is the state that shows the pay countdown. Each such order counts once and has its
        // countdown decreased, and an order whose countdown then reads 0 is taken back out of the
        // count. For example, countdowns of 1 and 30 end as 0 and 29, and the call returns 1.
        int state = 11;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList list = items.get(i);
            list.initState();
            if (list.getState() == state) {
                ++count;
                list.setTimeSubtract();
                int time = list.getTime();
                if (time == 0) {
                    --count;
                }
            }
        }
        notifyDataSetChanged();
        return count;
    }

    /**
     * 将 id 为 3222328 的订单设为待支付，倒计时 120 秒
     */
    public void setFirstOrderPending() {
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList list = items.get(i);
            if ("3222328".equals(list.id)) {
                // State and orderState are set together, and only the first order with that id
                // changes. A countdown of 120 seconds first shows as 2:00.
                list.orderState = "0";
                list.setState(11);
                list.setTime(120);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void markBookedById(String bookingId) {
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList list = items.get(i);
            // bookingId must be non-null because equals is called on it. State 12 shows its label
            // with no action row.
            if (bookingId.equals(list.id)) {
                list.orderState = "1";
                list.setState(12);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 标记为已退号状态
     */
    public void markCancelledByOrderId(String orderId) {
        for (int i = 0; i < items.size(); i++) {
            GhBespeakList list = items.get(i);
            // Matches on orderid rather than on id as markBookedById does, and orderId must be
            // non-null. State 2 maps to type 3, so the row then shows the again button.
            if (orderId.equals(list.orderid)) {
                list.orderState = "-1";
                list.setState(2);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
