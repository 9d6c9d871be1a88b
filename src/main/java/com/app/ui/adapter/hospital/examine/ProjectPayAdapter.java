/*
 * Presents groups of payable examination items as one flat checklist, where each group's header
 * row comes right before its items, and tracks which items are chosen. setGroupedData builds the
 * flat list and the counters; toggleSelectAll and clicks handled in onChildClick flip isOption
 * flags and adjust selectedCount, then refreshTotal sums the chosen and fixed items and reports
 * the result to the pager. Items whose coststate is "1" are fixed: they always count as selected
 * and cannot be toggled. buildPayCodes turns the selected rows into one "|" joined string.
 */
package com.app.ui.adapter.hospital.examine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.pay.ProjectPayInfoRes;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.ui.activity.hospital.examine.ExamineProjectDetailsActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.pager.hospital.examine.ExamineProjectPayPager;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.common.json.JsonUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectPayAdapter extends ListAdapter<ProjectPayInfoRes> {
    private ExamineProjectPayPager pager;
    /**
     * Item rows counted as selected, fixed ones included; header rows are never counted.
     */
    private int selectedCount;
    /**
     * Number of item rows across all groups, excluding headers.
     */
    private int totalCount;
    /**
     * Number of item rows whose coststate is "1".
     */
    private int fixedCount;
    /**
     * Passed along when an item row's details are opened.
     */
    private String examineNo;

    public ProjectPayAdapter(ExamineProjectPayPager pager, String examineNo) {
        this.pager = pager;
        this.examineNo = examineNo;
    }

    // Flattens the groups into one list: a header row followed by the group's items
    public void setGroupedData(List<ProjectPayRes> payList) {
        List<ProjectPayInfoRes> payInfos = new ArrayList<>();
        for (int i = 0; i < payList.size(); i++) {
            ProjectPayRes payRes = payList.get(i);
            List<ProjectPayInfoRes> projectPayInfoResList = payRes.list;
            // A group with a null or empty list gets no header row at all.
            if (projectPayInfoResList == null || projectPayInfoResList.size() == 0) {
                continue;
            }
            int size = projectPayInfoResList.size();
            ProjectPayInfoRes item = new ProjectPayInfoRes();
            item.isGroup = true;
            item.groupTime = payRes.costdate;
            item.deptname = payRes.deptname;
            // The header's own index in the flat list, since it is taken before the header is
            // added; for example, a first group of 3 puts its header at 0 and items at 1 to 3, so
            // the next header gets 4.
            item.groupIndex = payInfos.size();
            item.itemSize = size;
            totalCount += size;
            int thisFixedCount = 0;
            for (int j = 0; j < size; j++) {
                ProjectPayInfoRes info = projectPayInfoResList.get(j);
                if ("1".equals(info.coststate)) {
                    fixedCount++;
                    thisFixedCount++;
                }
                // Items share the header's index so a click on any of them can find its header.
                info.groupIndex = item.groupIndex;
                info.itemIndex = j;
            }
            // Fixed items count as selected from the start.
            selectedCount = fixedCount;
            // A header is itself marked fixed when every item in its group is fixed, so it cannot
            // be toggled either.
            if (size == thisFixedCount && fixedCount > 0) {
                item.coststate = "1";
            }
            payInfos.add(item);
            payInfos.addAll(projectPayInfoResList);
        }
        // The rest of the class reads the flattened list back through items.
        super.setData(payInfos);
        // The pager is only updated here when some items are fixed; otherwise nothing is payable
        // yet.
        if (fixedCount > 0) {
            refreshTotal();
        }
        Logger.log("---", "" + JsonUtils.toJson(payInfos));
    }

    public void toggleSelectAll() {
        // When every item is fixed there is nothing to toggle.
        if (totalCount == fixedCount) {
            return;
        }
        // If everything is selected the toggle clears all choices; otherwise it selects all.
        boolean option = !isAllSelected();
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            // Fixed rows, headers included, keep their state; non-fixed headers are set too, so
            // their check marks follow their items.
            if ("1".equals(item.coststate)) {
                continue;
            }
            item.isOption = option;
        }
        // The count is set directly instead of recounted: all items when selecting, only the fixed
        // ones when clearing.
        selectedCount = option ? totalCount : fixedCount;
        refreshTotal();
        notifyDataSetChanged();
    }

    private void refreshTotal() {
        // Sums totalcost over item rows that are fixed or chosen, with an unparsable cost counting
        // as 0; a fixed item of "10" and a chosen one of "5.5" give 15.5.
        double noPayTotal = 0.0;
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            if (item.isGroup
                    || !("1".equals(item.coststate) || item.isOption)) {
                continue;
            }
            noPayTotal = NumberUtils.addDoubles(noPayTotal, NumberUtils.toDouble(item.totalcost, 0.0));
        }
        // Besides the sum, the pager learns whether all items are selected and whether every item
        // is fixed.
        pager.setPayPrice(noPayTotal, isAllSelected(),totalCount==fixedCount);
    }

    public String buildPayCodes() {
        // Returns an empty string when no item row is fixed or chosen.
        String result = "";
        ArrayList<String> specialList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes item = items.get(i);
            if (item.isGroup
                    || !("1".equals(item.coststate) || item.isOption)) {
                continue;
            }
            String special = item.identificationnumber;
            // Rows sharing an identification number add only one entry, the first one found.
            if (specialList.contains(special)) {
                continue;
            }
            specialList.add(special);
            String s = special + "|" + item.medicalprescription + "|" + item.patientcode;
            Logger.log(item.projecttype,s);
            // The first entry has no leading separator, so two entries A|p1|c1 and B|p2|c2 give
            // "A|p1|c1|B|p2|c2".
            if (TextUtils.isEmpty(result)) {
                result = s;
                continue;
            }
            result += "|" + s;
        }
        return result;
    }


    public boolean isAllSelected() {
        // A zero count is never "all selected", so an empty list reports false.
        boolean equal = selectedCount == totalCount;
        return selectedCount==0?false:equal;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_pay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectPayInfoRes item = items.get(position);
        // Header rows show department and date with a spacer and a top line, while item rows show
        // the project type and its formatted cost; each branch sets every view so a recycled row
        // drops its previous role.
        if (item.isGroup) {
            holder.projectNameTv.setText(item.deptname);
            holder.projectValueTv.setText(item.groupTime);
            holder.projectNameTv.setTextColor(0xff333333);
            holder.projectValueTv.setTextColor(0xff333333);
            holder.spaceView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            // The group divider is hidden above the first header only.
            holder.lineGroupView.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.projectNameTv.setText(item.projecttype);
            holder.projectValueTv.setText(MoneyFormatUtil.format((Object) item.totalcost));
            holder.projectNameTv.setTextColor(0xff666666);
            holder.projectValueTv.setTextColor(0xfff07818);
            holder.spaceView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.lineGroupView.setVisibility(View.GONE);
        }
        // The bottom divider appears under the last row only.
        holder.lineItemView.setVisibility(position + 1 == items.size() ? View.VISIBLE : View.GONE);
        // A fixed row shows the fixed icon whatever its isOption flag says.
        if ("1".equals(item.coststate)) {
            holder.projectOptionIv.setImageResource(R.mipmap.pay_option_fixation);
        } else {
            int optionRes = item.isOption ? R.mipmap.pay_option_true : R.mipmap.pay_option_false;
            holder.projectOptionIv.setImageResource(optionRes);
        }
        // A fresh listener per bind records this row's position, so a recycled view reports its
        // current position, not an old one.
        holder.projectOptionIv.setOnClickListener(new PositionClickListener(position));
        holder.projectLl.setOnClickListener(new PositionClickListener(position));
        return convertView;
    }

    @Override
    protected void onChildClick(int position, int id) {
        ProjectPayInfoRes item = items.get(position);
        // Tapping the row body opens details for item rows only; header bodies do nothing, and
        // only the icon changes selection.
        if (id == R.id.project_ll) {
            if (!item.isGroup) {
                ActivityNavigator.startActivity(ExamineProjectDetailsActivity.class, examineNo, item);
            }
            return;
        }
        // Fixed rows, including fully fixed headers, ignore icon taps.
        if ("1".equals(item.coststate)) {
            return;
        }
        int groupIndex = item.groupIndex;
        boolean option = !item.isOption;
        // A header applies its new state to each non-fixed item up to the next header, changing
        // selectedCount only for items whose state really changes; in a group of 3 with one
        // already chosen, selecting the header adds 2.
        if (item.isGroup) {
            item.isOption = option;
            for (int i = groupIndex + 1; i < items.size(); i++) {
                ProjectPayInfoRes infoRes = items.get(i);
                if (infoRes.isGroup) {
                    break;
                }
                if ("1".equals(infoRes.coststate)) {
                    continue;
                }
                if (option && !infoRes.isOption) {
                    selectedCount++;
                }
                if (!option && infoRes.isOption) {
                    selectedCount--;
                }
                infoRes.isOption = option;
            }
            item.isOption = option;
            notifyDataSetChanged();
            refreshTotal();
            return;
        }
        // A single item flips, then its group is rescanned so the header is checked only when
        // every item is fixed or chosen; with itemSize 3, one fixed, one chosen and the tapped one
        // now chosen, 3 equals 3 and the header is checked.
        item.isOption = option;
        ProjectPayInfoRes groupInfoRes = items.get(groupIndex);
        int groupSize = groupInfoRes.itemSize;
        int optionCount = 0;
        for (int i = groupIndex + 1; i < items.size(); i++) {
            ProjectPayInfoRes infoRes = items.get(i);
            if (infoRes.isGroup) {
                break;
            }
            if ("1".equals(infoRes.coststate) || infoRes.isOption) {
                optionCount++;
            }
        }
        // A single item always changes state here, so the count moves by exactly one.
        selectedCount += option ? 1 : -1;
        groupInfoRes.isOption = optionCount == groupSize;
        notifyDataSetChanged();
        refreshTotal();
    }

    class ViewHolder {
        @BindView(R.id.space_view)
        View spaceView;
        @BindView(R.id.project_option_iv)
        ImageView projectOptionIv;
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.project_value_tv)
        TextView projectValueTv;
        @BindView(R.id.project_ll)
        RelativeLayout projectLl;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.line_item_view)
        View lineItemView;
        @BindView(R.id.line_group_view)
        View lineGroupView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
