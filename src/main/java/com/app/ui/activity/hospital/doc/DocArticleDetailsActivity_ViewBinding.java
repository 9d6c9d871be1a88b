/*
 * Binds and releases the five views of DocArticleDetailsActivity. The constructor looks each view
 * up by id in the source view and stores it in the matching target field. unbind clears those
 * fields and then its own target reference.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocArticleDetailsActivity_ViewBinding<T extends DocArticleDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocArticleDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without these ids fails here at bind time.
    target.articleRecommendIv = Utils.findRequiredViewAsType(source, R.id.article_recommend_iv, "field 'articleRecommendIv'", ImageView.class);
    target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'articleTitleTv'", TextView.class);
    target.articleRedTv = Utils.findRequiredViewAsType(source, R.id.article_red_tv, "field 'articleRedTv'", TextView.class);
    target.articleContextTv = Utils.findRequiredViewAsType(source, R.id.article_context_tv, "field 'articleContextTv'", TextView.class);
    target.docQrIv = Utils.findRequiredViewAsType(source, R.id.doc_qr_iv, "field 'docQrIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.articleRecommendIv = null;
    target.articleTitleTv = null;
    target.articleRedTv = null;
    target.articleContextTv = null;
    target.docQrIv = null;

    this.target = null;
  }
}
