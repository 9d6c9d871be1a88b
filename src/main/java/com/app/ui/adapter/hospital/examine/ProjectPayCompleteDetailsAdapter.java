/*
 * Flattens nested pay-completed results into one list of typed rows, and renders each row by
 * showing only the part of a shared row layout that matches its type. setPayResults walks every
 * result, and buildItemList turns each inner list into a header row, project rows and cost rows.
 * The combined list goes to setData, and getItemView reads items built that way. Position in the
 * list is display order, so group rows follow their header.
 */
package com.app.ui.adapter.hospital.examine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.pay.Cost;
import com.app.net.res.hospital.pay.PayInfo;
import com.app.net.res.hospital.pay.ProjectPayInfoRes;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.ui.bean.PayCompleteDetailsData;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectPayCompleteDetailsAdapter extends ListAdapter<PayCompleteDetailsData> {

    /**
     * A null list returns before setData, so the rows already shown stay, while an empty list
     * clears them. Results whose inner list is null or empty add no rows.
     */
    public void setPayResults(List<ProjectPayRes> results) {
        List<PayCompleteDetailsData> buildItems = new ArrayList<>();
        if(results == null)
            return;
        for (int i = 0; i < results.size(); i++) {
            List<ProjectPayInfoRes> payResults = results.get(i).list;
            List<PayCompleteDetailsData> items = buildItemList(payResults);
            if (items.size() != 0) {
                buildItems.addAll(items);
            }
        }
        super.setData(buildItems);
    }

    // Row types: 1 = group header (date and department), 2 = project total, 3 = single cost item
    private List<PayCompleteDetailsData> buildItemList(List<ProjectPayInfoRes> results) {
        List<PayCompleteDetailsData> buildItems = new ArrayList<>();
        if (results == null || results.size() == 0)
            return buildItems;

        for (int i = 0; i < results.size(); i++) {
            ProjectPayInfoRes info = results.get(i);
            // Only the first entry of each inner list yields a header, so all entries of that list
            // appear under that entry's date and department.
            if (i == 0) {
                PayCompleteDetailsData groupItem = new PayCompleteDetailsData();
                groupItem.type = 1;
                String costdate = info.costdate;
                // Longer values keep their first ten characters, so a 19-character date-time
                // string becomes its 10-character date part. Shorter or empty values pass through
                // unchanged.
                if (!TextUtils.isEmpty(costdate) && costdate.length() > 10)
                    costdate = costdate.substring(0, 10);
                groupItem.title = costdate + "    " + info.deptname;
                buildItems.add(groupItem);
            }

            PayInfo payInfo = info.payInfo;
            // An entry without payInfo adds no project or cost rows. For example, two entries
            // where only the first has payInfo with three costs give five rows: header, project,
            // and three costs.
            if (payInfo != null) {
                PayCompleteDetailsData projectItem = new PayCompleteDetailsData();
                projectItem.type = 2;
                projectItem.projectName = info.projecttype;
                projectItem.projectPrice = payInfo.totalcost;
                buildItems.add(projectItem);
                List<Cost> costs = payInfo.list;
                // Cost rows reuse projectName and projectPrice, so getItemView tells them apart
                // from project rows only by type.
                if (costs != null) {
                    for (int j = 0; j < costs.size(); j++) {
                        Cost cost = costs.get(j);
                        PayCompleteDetailsData item = new PayCompleteDetailsData();
                        item.type = 3;
                        item.projectName = cost.costname;
                        item.projectPrice = cost.amount;
                        buildItems.add(item);
                    }
                }
            }
        }
        return buildItems;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_pay_complete_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayCompleteDetailsData item = items.get(position);
        // A recycled row keeps the visibility from its last use, so every optional part is hidden
        // first and each type reveals only its own. groupImaginaryView is never shown again here,
        // and a type other than 1 to 3 leaves the row blank.
        holder.groupLineView.setVisibility(View.GONE);
        holder.groupImaginaryView.setVisibility(View.GONE);
        holder.projectLineView.setVisibility(View.GONE);
        holder.groupNameTv.setVisibility(View.GONE);
        holder.projectRl.setVisibility(View.GONE);
        holder.itemRl.setVisibility(View.GONE);
        switch (item.type) {
            case 1:
                holder.groupNameTv.setText(item.title);
                holder.groupNameTv.setVisibility(View.VISIBLE);
                // The first header gets no separator line above it; later headers get one to split
                // the groups.
                if (position > 0)
                    holder.groupLineView.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.projectNameTv.setText(item.projectName);
                // The cast makes the call use the Object overload of format.
                holder.projectPriceTv.setText(MoneyFormatUtil.format((Object) item.projectPrice));
                holder.projectRl.setVisibility(View.VISIBLE);
                holder.projectLineView.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.itemNameTv.setText(item.projectName);
                holder.itemPriceTv.setText(MoneyFormatUtil.format((Object) item.projectPrice));
                holder.itemRl.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching binding class. The holder is kept
     * as the row's tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.project_price_tv)
        TextView projectPriceTv;
        @BindView(R.id.project_rl)
        RelativeLayout projectRl;
        @BindView(R.id.item_name_tv)
        TextView itemNameTv;
        @BindView(R.id.item_price_tv)
        TextView itemPriceTv;
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;
        @BindView(R.id.group_line_view)
        View groupLineView;
        @BindView(R.id.group_imaginary_view)
        View groupImaginaryView;
        @BindView(R.id.project_line_view)
        View projectLineView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
