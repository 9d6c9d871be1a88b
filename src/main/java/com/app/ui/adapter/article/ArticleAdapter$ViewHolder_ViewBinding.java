/*
 * Butter Knife binding for ArticleAdapter's row holder: the constructor looks up the four row text
 * views in the item view and stores them in the holder, and unbind sets them back to null and
 * releases the holder.
 */
package com.app.ui.adapter.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ArticleAdapter$ViewHolder_ViewBinding<T extends ArticleAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ArticleAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the inflated row, so the row
        // layout must contain all four views.
        target.articleRecommendTv = Utils.findRequiredViewAsType(source, R.id.article_recommend_tv, "field 'articleRecommendTv'", TextView.class);
        target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'articleTitleTv'", TextView.class);
        target.articleAuthorTv = Utils.findRequiredViewAsType(source, R.id.article_author_tv, "field 'articleAuthorTv'", TextView.class);
        target.articleRedTv = Utils.findRequiredViewAsType(source, R.id.article_red_tv, "field 'articleRedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after a successful unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.articleRecommendTv = null;
        target.articleTitleTv = null;
        target.articleAuthorTv = null;
        target.articleRedTv = null;

        this.target = null;
    }
}
