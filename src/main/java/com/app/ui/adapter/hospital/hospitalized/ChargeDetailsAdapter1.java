/*
 * Shows a hospital stay's cost list where each row is either a group header with a name and amount
 * or an itemized charge with name, subtotal and unit price times quantity. Both blocks live in one
 * row view and binding toggles which one is visible. A day total set through setTodayCharge is
 * written into row 0 before the group-or-item choice, and spacing and separators depend on whether
 * a row and the row before it are groups.
 */
package com.app.ui.adapter.hospital.hospitalized;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.res.hospital.hospitalized.CostList;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 费用明细
 */
public class ChargeDetailsAdapter1 extends BaseRecyclerViewAdapter<CostList, ChargeDetailsAdapter1.ViewHolder> {
    /**
     * Day total as a string, read only when row 0 binds, so it must be set before that row is
     * drawn or rebound.
     */
    private String todayCharge;

    @Override
    protected ChargeDetailsAdapter1.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospitalized_charge_details, parent, false);
        return new ChargeDetailsAdapter1.ViewHolder(itemView);
    }

    public void setTodayCharge(String todayCharge) {
        this.todayCharge = todayCharge;
    }

    @Override
    protected void onCreateData(ViewHolder holder, int position) {
        setViewData(holder, position);
    }

    private void setViewData(ViewHolder holder, int position) {
        CostList data = list.get(position);
        // Row 0 gets the day total first; the branch below still runs for it, so a group at row 0
        // replaces these texts with its own and an item at row 0 hides this block.
        if (position == 0) {
            holder.todayChargeHintTv.setText("当日费用合计");
            // The cast selects the format overload that takes an Object.
            holder.todayChargeValueTv.setText(MoneyFormatUtil.format((Object) todayCharge));

            holder.todayChargeLl.setVisibility(View.VISIBLE);
            holder.projectChargeLl.setVisibility(View.GONE);

            holder.projectLineView.setVisibility(View.GONE);
        }
        if (data.isGroup) {
            holder.todayChargeHintTv.setText(data.chargeName);
            holder.todayChargeValueTv.setText(MoneyFormatUtil.format(data.amount));

            holder.todayChargeLl.setVisibility(View.VISIBLE);
            holder.projectChargeLl.setVisibility(View.GONE);

            holder.projectLineView.setVisibility(View.GONE);
        } else {
            holder.projectNameTv.setText(data.costName);
            holder.projectChargeValueTv.setText(MoneyFormatUtil.format(data.costSubtotal));
            String costUnit = data.costUnit;
            // Wraps a non-empty unit in parentheses and drops an empty or null one, so unit box
            // and quantity 3 end the count text with x3(box) after the formatted unit price.
            costUnit = TextUtils.isEmpty(costUnit) ? "" : "(" + costUnit + ")";
            holder.projectCountTv.setText(MoneyFormatUtil.format(data.costUnitPrice) + "x" + data.costQuantity + costUnit);

            holder.todayChargeLl.setVisibility(View.GONE);
            holder.projectChargeLl.setVisibility(View.VISIBLE);
        }

        //计算项目上面的空白间距
        boolean isCalcSpace = position != 0 && data.isGroup;
        // Gap above group rows except the first, so later groups are set apart from the items
        // before them.
        holder.projectSpaceView.setVisibility(isCalcSpace ? View.VISIBLE : View.GONE);

        // The separator is hidden under a row whose predecessor is a group and shown otherwise,
        // overriding the GONE set earlier; for rows [group, item, item, group, item] rows 1 and 4
        // hide it and rows 0, 2 and 3 show it.
        boolean isCalcProjectLine = position > 0 && list.get(position - 1).isGroup;
        holder.projectLineView.setVisibility(isCalcProjectLine ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends BaseRecycler {
        @BindView(R.id.today_charge_ll)
        LinearLayout todayChargeLl;

        @BindView(R.id.today_charge_hint_tv)
        TextView todayChargeHintTv;
        @BindView(R.id.today_charge_value_tv)
        TextView todayChargeValueTv;
        @BindView(R.id.project_charge_ll)
        RelativeLayout projectChargeLl;
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.project_charge_value_tv)
        TextView projectChargeValueTv;
        @BindView(R.id.project_count_tv)
        TextView projectCountTv;
        @BindView(R.id.project_line_view)
        View projectLineView;
        @BindView(R.id.project_space_view)
        View projectSpaceView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
