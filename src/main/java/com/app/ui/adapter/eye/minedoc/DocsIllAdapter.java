/*
 * Shows a list of doctors, one row per DocRes item, through the base ListAdapter's getItemView
 * hook. A row is inflated only when no recycled view is offered, and its ViewHolder is kept in the
 * view's tag. A recycled row therefore reuses its holder and only rebinds the avatar, texts and
 * divider.
 */
package com.app.ui.adapter.eye.minedoc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.doc.DocRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

public class DocsIllAdapter extends ListAdapter<DocRes> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // The row is inflated with a null parent, so the layout_ attributes on the row's root
            // element are not resolved against the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_ill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DocRes info = items.get(position);

        ImageLoader.loadImage(parent.getContext(), info.docAvatar, R.mipmap.default_doc_circular, holder.docIv);
        holder.docNameTv.setText(info.docName);
        holder.docHospitalTv.setText(info.hosName);
        holder.docOfficeTv.setText(info.deptName);
        holder.docWorkTv.setText(info.docTitle);

        // The divider is hidden only under the last row. For example, with 5 items, position 4
        // hides it and positions 0 to 3 show it.
        int linVisible = (position == items.size() - 1) ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(linVisible);
        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_work_tv)
        TextView docWorkTv;
        @BindView(R.id.doc_hospital_tv)
        TextView docHospitalTv;
        @BindView(R.id.doc_office_tv)
        TextView docOfficeTv;
        @BindView(R.id.line_view)
        View lineView;

        ViewHolder(View view) {
            // Fills the annotated fields from the row view, so every field is set before
            // getItemView reads it.
            ButterKnife.bind(this, view);
        }
    }
}
