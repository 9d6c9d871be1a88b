/*
 * Shows one row per confirmed payment with a code image, card number, execution state and a
 * multi-line text block, and opens follow-up screens on taps. The constructor fixes the image size
 * and the patient record. getItemView fills a recycled row and gives the image and the text block
 * click listeners that carry the row position. onChildClick acts on the view id of those two
 * views.
 */
package com.app.ui.adapter.hospital.examine;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.net.res.pay.ConfirmPayInfo;
import com.app.ui.activity.hospital.examine.ExaminePayCodeActivity;
import com.app.ui.activity.hospital.examine.ExaminePayDetailsActivity;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class ProjectPayDetailsAdapter extends ListAdapter<ConfirmPayInfo> {

    /**
     * Code image size in pixels, converted once from 180 by 80 dp so every row draws it at the
     * same physical size on any screen density.
     */
    private int codeWidth, codeHeight;
    /**
     * A single patient record shared by all rows; a tap on a text block writes a bill number into
     * it before it is passed on.
     */
    private IllPatRes patientInfo;

    public ProjectPayDetailsAdapter(IllPatRes info) {
        patientInfo=info;
        codeWidth = (int) AppInfo.getInstance().dipToPx(180);
        codeHeight = (int) AppInfo.getInstance().dipToPx(80);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_pay_details, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ConfirmPayInfo item = items.get(position);
        // The code bitmap is requested on every bind, sized by the fields set in the constructor.
        Bitmap bitmap = item.getCodeBitmap(parent.getContext(), codeWidth, codeHeight);
        holder.projectPayIv.setImageBitmap(bitmap);
        holder.projectPayIv.setOnClickListener(new PositionClickListener(position));
        holder.projectPayLl.setOnClickListener(new PositionClickListener(position));
        holder.projectPayCodeTv.setText(item.jzkh);
        String remark = item.remark;
        // A null remark becomes empty text, so the last line shows only its label.
        remark = remark == null ? "" : remark;
        // One line per label and its value; buildSpanned's first array holds colours, none here.
        Spanned spanned = MoneyFormatUtil.buildSpanned(new String[0], new String[]{"收费项目：", item.costname, "\n费用：　　", item.totalcost, "\n发票号：　", item.invoicenumber, "\n收款人：　", item.cashierclerk, "\n时间：　　", item.costdate, "\n备注：　　", remark});
        holder.projectPayValueTv.setText(spanned);
        holder.projectStateTv.setText(item.getExecutionstatus());
        return convertView;
    }

    @Override
    protected void onChildClick(int position, int childViewId) {
        ConfirmPayInfo info = items.get(position);
        switch (childViewId) {
            case R.id.project_pay_iv:
                String jzkh = info.jzkh;
                // Rows without a card number ignore taps on the image.
                if (TextUtils.isEmpty(jzkh)) return;
                ActivityNavigator.startActivity(ExaminePayCodeActivity.class, jzkh);
                break;

            case R.id.project_pay_ll:
                String billNumber = info.invoicenumber;
                // This changes the shared record, so its billNumber holds the invoice number of
                // the most recently tapped row.
                patientInfo.billNumber=billNumber;
                ActivityNavigator.startActivity(ExaminePayDetailsActivity.class,patientInfo);
                break;
        }
    }

    static class ViewHolder {
        @BindView(R.id.project_pay_iv)
        ImageView projectPayIv;
        @BindView(R.id.project_pay_code_tv)
        TextView projectPayCodeTv;
        @BindView(R.id.project_state_tv)
        TextView projectStateTv;
        @BindView(R.id.project_pay_value_tv)
        TextView projectPayValueTv;
        @BindView(R.id.project_pay_ll)
        LinearLayout projectPayLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
