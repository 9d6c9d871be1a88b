/*
 * Renders each evaluation as one list row showing a rating bar, the numeric score, a source label,
 * the comment text, the formatted creation time, the patient name hint and the patient avatar. A
 * new row is inflated only when no recycled view is offered; otherwise the holder stored in the
 * view's tag is reused. Every field is rewritten on each bind, so a recycled row never shows stale
 * data.
 */
package com.app.ui.adapter.hospital.doc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.doc.EvaluateRes;
import com.app.net.res.doc.SysComment;
import com.app.net.res.pat.account.Pat;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

public class GradeAdapter extends ListAdapter<EvaluateRes> {
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is kept in the view's tag so later binds skip the view lookups.
		if (convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grade, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		EvaluateRes evaluateRes = items.get(position);
		// Each item must carry both a comment and a patient, because both are dereferenced below
		// without a check.
		SysComment sysComment = evaluateRes.sysComment;
		Pat userPat = evaluateRes.userPat;
		// A score that cannot be parsed is shown as 0 rather than failing the row.
		float score = NumberUtils.toFloat(sysComment.score, 0.0F);
		// the rating bar shows half of the score
		holder.gradeRb.setRating(score / 2.0F);
		// The text keeps the full score, for example "8" reads "8.0" while the bar holds 4.
		holder.gradeTv.setText(String.valueOf(score));
		holder.gradeSourceTv.setText(sysComment.getModuleDiyStr());
		holder.gradeContextTv.setText(sysComment.content);
		holder.gradeTimeTv.setText(DateUtils.formatDate(sysComment.createTime, DateUtils.TIME_FORMAT));
		holder.patNameIv.setText(userPat.getPatNameHint());
		// The default head image is used as the placeholder when the patient has no avatar.
		ImageLoader.loadImage(parent.getContext(),userPat.patAvatar, R.mipmap.default_head_pat, holder.patHeadIv);
		return convertView;
	}

	/**
	 * Fields are filled by ButterKnife from the ids in their annotations when the holder is built.
	 */
	static class ViewHolder {
		@BindView(R.id.grade_rb)
		RatingBar gradeRb;
		@BindView(R.id.grade_tv)
		TextView gradeTv;
		@BindView(R.id.grade_source_tv)
		TextView gradeSourceTv;
		@BindView(R.id.grade_context_tv)
		TextView gradeContextTv;
		@BindView(R.id.grade_time_tv)
		TextView gradeTimeTv;
		@BindView(R.id.pat_head_iv)
		ImageView patHeadIv;
		@BindView(R.id.pat_name_iv)
		TextView patNameIv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
