/*
 * Assigns the five bound fields of a DocEvaluatesActivity from views found by id in the source,
 * and sets them back to null in unbind.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

/**
 * 医生评价界面
 */
public class DocEvaluatesActivity_ViewBinding<T extends DocEvaluatesActivity> implements Unbinder {
	/**
	 * Null after unbind. The guard below uses that to reject a second release.
	 */
	protected T target;

	@UiThread
	public DocEvaluatesActivity_ViewBinding(T target, View source) {
		this.target = target;

		// A missing id or a view of another type makes the lookup fail, and the quoted field name
		// appears in that error.
		target.docHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_head_iv, "field 'docHeadIv'", ImageView.class);
		target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
		target.docGradeRb = Utils.findRequiredViewAsType(source, R.id.doc_grade_rb, "field 'docGradeRb'",
				RatingBar.class);
		target.docGradeTv = Utils.findRequiredViewAsType(source, R.id.doc_grade_tv, "field 'docGradeTv'",
				TextView.class);
		target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated unbind throws here instead of clearing fields twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.docHeadIv = null;
		target.docNameTv = null;
		target.docGradeRb = null;
		target.docGradeTv = null;
		target.emptyTv = null;

		this.target = null;
	}
}
