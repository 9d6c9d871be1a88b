/*
 * ListView adapter for the patient's queue tickets. It shows each ticket's doctor, the number now
 * being called, the patient's own number, how many numbers are still ahead, and either an arrived
 * or passed tip. Rows are reused through a ViewHolder bound by ButterKnife. Each remind switch
 * gets a RemindCheckListener that refuses when the patient's number is the one being called and
 * otherwise reports the change to remindListener. A change is not reported if remindSuppressed was
 * armed, which swallows one change.
 */
package com.app.ui.adapter.hospital;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.queues.CallInfo;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.view.CheckSwitchView;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 排队的列表
 */
public class QueueAdapter extends ListAdapter<CallInfo> {

    /**
     * Used as the context for loading doctor images.
     */
    private Activity activity;
    private OnRemindChangeListener remindListener;
    /**
     * reset 的时候 surpress 的 event
     */
    private boolean remindSuppressed = false;

    public QueueAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * true stores the remind number and false clears it; position indexes items directly and is
     * not range-checked.
     */
    public void setRemindNum(boolean bool, String num, int position) {
        if (bool) {
            items.get(position).remindnum = num;
        } else {
            items.get(position).remindnum = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Only false arms the suppression; passing true leaves the flag as it was. Both cases redraw
     * the list.
     */
    public void setRemindSuppressed(boolean bool){
        if (!bool){
            remindSuppressed = true;
        }
        notifyDataSetChanged();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated without a parent, and the holder is kept in the view's tag for
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pat_queue, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CallInfo callInfo = items.get(position);

        ImageLoader.loadImage(activity, "", callInfo.getDocPic(), viewHolder.docIv);
        viewHolder.docNameTv.setText(callInfo.getDocName());
        viewHolder.docDeptTv.setText(callInfo.deptname);
        viewHolder.patNumberPresentTv.setText(MoneyFormatUtil.formatLabelValue("当前叫号", callInfo.newnumber));
        viewHolder.patNumberTimeTv.setText(callInfo.getDate());
        viewHolder.patNumberTv.setText(callInfo.ghnumber + "号");
        // Colors and texts are passed as parallel arrays: the count ahead and the "个号" suffix.
        viewHolder.patNumberFrontTv.setText(MoneyFormatUtil.buildSpanned(new String[]{"#F9C41A", "#888888"}, new String[]{callInfo.beforenum, "个号"}));

        // 0 shows the arrived tip and a positive value shows the passed tip; in both cases the
        // calling block is hidden. A negative value shows the calling block instead.
        int isSelf = callInfo.isSelf();
        String tip = "";
        if (isSelf >= 0) {
            if (isSelf == 0) {
                tip = "您已到号，请尽快就诊";
            } else {
                tip = "您已过号，请尽快就诊";
            }
            viewHolder.patNumberCallLl.setVisibility(View.GONE);
            viewHolder.patNumberArriveTv.setVisibility(View.VISIBLE);
            viewHolder.patNumberArriveTv.setText(tip);
        } else {
            viewHolder.patNumberCallLl.setVisibility(View.VISIBLE);
            viewHolder.patNumberArriveTv.setVisibility(View.GONE);
        }

        if (!callInfo.isHaveRemind()) {
            viewHolder.patNumberWarnTv.setVisibility(View.GONE);
        } else {
            // For a remind number of "3" the label reads "提前3个号提醒".
            viewHolder.patNumberWarnTv.setVisibility(View.VISIBLE);
            viewHolder.patNumberWarnTv.setText("提前" + callInfo.remindnum + "个号提醒");
        }

        // The spacer shows only under the last row, for example position 4 of 5 items.
        viewHolder.spaceView.setVisibility(position + 1 == items.size() ? View.VISIBLE : View.GONE);
        // The listener from this view's previous binding is detached before setChecked runs,
        // so restoring the checked state fires no change event for any position, and a
        // suppression armed for this reset has nothing left to swallow.
        viewHolder.patNumberCb.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        remindSuppressed = false;
        viewHolder.patNumberCb.setChecked(callInfo.isHaveRemind());
        // The new listener holds this row's position and item, replacing the one from the view's
        // earlier binding.
        viewHolder.patNumberCb.setOnCheckedChangeListener(new RemindCheckListener(position));
        return convertView;
    }

    public void setRemindListener(OnRemindChangeListener remindListener) {
        this.remindListener = remindListener;
    }

    /**
     * Receives the switch's new checked state and the row position.
     */
    public interface OnRemindChangeListener {
        void onRemindChanged(boolean bool, int pos);
    }

    /**
     * Fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.pat_number_present_tv)
        TextView patNumberPresentTv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_dept_tv)
        TextView docDeptTv;
        @BindView(R.id.pat_number_time_tv)
        TextView patNumberTimeTv;
        @BindView(R.id.pat_number_tv)
        TextView patNumberTv;
        @BindView(R.id.pat_number_front_tv)
        TextView patNumberFrontTv;
        @BindView(R.id.pat_number_cb)
        CheckSwitchView patNumberCb;
        @BindView(R.id.pat_number_warn_tv)
        TextView patNumberWarnTv;
        @BindView(R.id.space_view)
        View spaceView;
        @BindView(R.id.pat_number_arrive_tv)
        TextView patNumberArriveTv;
        @BindView(R.id.pat_number_call_ll)
        LinearLayout patNumberCallLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The item is fetched once at creation, so it reflects the data at bind time.
     */
    class RemindCheckListener implements CompoundButton.OnCheckedChangeListener {
        CallInfo callInfo;
        int position;

        RemindCheckListener(int position) {
            super();
            callInfo = (CallInfo) getItem(position);
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //当前的号 等于挂号时的号
            if (callInfo.ghnumber.equals(callInfo.newnumber)) {
                ToastUtils.showToast("当前就是您的叫号，无法提醒");
                // The switch is flipped back so it keeps its previous state, and no change is
                // reported.
                buttonView.setChecked(!isChecked);
                return;
            }
            // An armed suppression swallows exactly one change, then resets.
            if (remindSuppressed) {
                remindSuppressed = false;
            } else {
                // Needs setRemindListener to have been called.
                remindListener.onRemindChanged(isChecked, position);
            }
        }
    }
}
