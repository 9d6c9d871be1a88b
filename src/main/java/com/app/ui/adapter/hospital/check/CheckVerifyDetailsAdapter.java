/*
 * Lists the individual results of one lab check in a RecyclerView, one row per CheckDetailResult
 * with code, item name, reference range, unit and result. onCreateHolder inflates
 * item_check_verify_detail, and onCreateData hands each position to setViewData, which reads list
 * from the base adapter. Rows alternate background colour, and results flagged high or low get a
 * coloured, enlarged arrow.
 */
package com.app.ui.adapter.hospital.check;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.res.hospital.check.CheckDetailResult;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.gj.eye.patient.R;

/**
 * 医院 检查检验 检验单
 */

public class CheckVerifyDetailsAdapter extends BaseRecyclerViewAdapter<CheckDetailResult, CheckVerifyDetailsAdapter.ViewHolder> {
    /**
     * Holds the last span chosen by setViewData. It is reassigned for states 1 to 4 and otherwise
     * kept from an earlier row, and it is applied only when the value ends in an arrow.
     */
    private ForegroundColorSpan colorSpan;

    public CheckVerifyDetailsAdapter() {
    }

    @Override
    protected CheckVerifyDetailsAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params without
        // adding the row, which the RecyclerView attaches itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_verify_detail, parent, false);
        CheckVerifyDetailsAdapter.ViewHolder holder = new CheckVerifyDetailsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    protected void onCreateData(CheckVerifyDetailsAdapter.ViewHolder holder, int position) {
        setViewData(holder, position);
    }

    private void setViewData(CheckVerifyDetailsAdapter.ViewHolder holder, int position) {
        CheckDetailResult result = list.get(position);

        holder.noTv.setText(result.assayitemcode);
        holder.projectTv.setText(result.assayitemname);
        holder.consultTv.setText(result.refrange);
        holder.expUnitTv.setText(result.unit);

        // Even positions are white and odd ones 0xfff5faff, so rows 0, 2 and 4 share one colour
        // and rows 1, 3 and 5 the other.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : 0xfff5faff);

        String value = "";
        // resultstate must not be null, since a switch on a null String throws. States "1" and "2"
        // append an up arrow in #f15a4a, "3" and "4" a down arrow in #ffc954, and "0" or any other
        // state shows the bare result.
        switch (result.resultstate) {
            case "0":
                value = result.result;
                break;
            case "1":
                value = result.result + " ↑";
                colorSpan = new ForegroundColorSpan(Color.parseColor("#f15a4a"));
                break;
            case "2":
                value = result.result + " ↑";
                colorSpan = new ForegroundColorSpan(Color.parseColor("#f15a4a"));
                break;
            case "3":
                value = result.result + " ↓";
                colorSpan = new ForegroundColorSpan(Color.parseColor("#ffc954"));
                break;
            case "4":
                value = result.result + " ↓";
                colorSpan = new ForegroundColorSpan(Color.parseColor("#ffc954"));
                break;
            default:
                value = result.result;
                break;
        }
        SpannableString resultString = new SpannableString(value);

        // The arrow is the last character, so both spans run from length - 1 to length. For result
        // "5.2" with state "1", value "5.2 ↑" has length 5, and only index 4 is tinted and drawn
        // 1.5 times larger.
        if (value.endsWith(" ↑") || value.endsWith(" ↓")) {
            resultString.setSpan(colorSpan, value.length() - 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resultString.setSpan(new RelativeSizeSpan(1.5f), value.length() - 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.resultTv.setText(resultString);
    }

    class ViewHolder extends BaseRecycler {
        @BindView(R.id.no_tv)
        TextView noTv;
        @BindView(R.id.project_tv)
        TextView projectTv;
        @BindView(R.id.result_tv)
        TextView resultTv;
        @BindView(R.id.consult_tv)
        TextView consultTv;
        @BindView(R.id.expUnit_tv)
        TextView expUnitTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
