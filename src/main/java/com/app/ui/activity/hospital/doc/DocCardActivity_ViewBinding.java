/*
 * Assigns each bound field of a DocCardActivity from a view looked up by id in the given source,
 * and sets them all back to null in unbind.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.bar.AppBarLayoutCustom;
import com.app.ui.view.pager.ViewPagerNotSlide;
import com.gj.eye.patient.R;

/**
 * 医生名片
 */
public class DocCardActivity_ViewBinding<T extends DocCardActivity> implements Unbinder {
	/**
	 * Cleared by unbind. A null value marks the bindings as already released.
	 */
	protected T target;

	@UiThread
	public DocCardActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
		target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
		target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
		target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
		target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
		target.docGradeTv = Utils.findRequiredViewAsType(source, R.id.doc_grade_tv, "field 'docGradeTv'",
				TextView.class);
		target.docGradeRb = Utils.findRequiredViewAsType(source, R.id.doc_grade_rb, "field 'docGradeRb'",
				RatingBar.class);
		target.docServiceTv = Utils.findRequiredViewAsType(source, R.id.doc_service_tv, "field 'docServiceTv'",
				TextView.class);
		target.docAttentioTv = Utils.findRequiredViewAsType(source, R.id.doc_attention_tv, "field 'docAttentioTv'",
				TextView.class);
		target.docMsgTv = Utils.findRequiredViewAsType(source, R.id.doc_msg_tv, "field 'docMsgTv'", TextView.class);
		target.barTitleTv = Utils.findRequiredViewAsType(source, R.id.bar_title_tv, "field 'barTitleTv'", TextView.class);
		// Uses the untyped lookup because barView is declared as a plain View.
		target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
		target.collapsingTool = Utils.findRequiredViewAsType(source, R.id.collapsing_tool, "field 'collapsingTool'",
				CollapsingToolbarLayout.class);
		target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'",
				AppBarLayoutCustom.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
				ViewPagerNotSlide.class);
		target.barAttentionTv = Utils.findRequiredViewAsType(source, R.id.bar_attention_tv, "field 'barAttentionTv'",
				TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second call finds target null and throws instead of clearing fields again.
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.docIv = null;
		target.docNameTv = null;
		target.docTagTv = null;
		target.docHosTv = null;
		target.docDeptTv = null;
		target.docGradeTv = null;
		target.docGradeRb = null;
		target.docServiceTv = null;
		target.docAttentioTv = null;
		target.docMsgTv = null;
		target.barTitleTv = null;
		target.barView = null;
		target.collapsingTool = null;
		target.barLayout = null;
		target.viewPager = null;
		target.barAttentionTv = null;

		// Dropping the reference is what makes any later unbind call throw.
		this.target = null;
	}
}
