/*
 * Looks up each view of one inflated list item by resource id and stores it in the matching field
 * of a DocCardChoicenessAdapter.ViewHolder, then clears those same fields when unbind is called.
 * The constructor keeps the holder in target, and unbind uses that reference. unbind may run only
 * once, because it nulls target and a second call throws. The assignments in the constructor and
 * the clearing list in unbind mirror each other, so a view added to one must be added to the
 * other.
 */
package com.app.ui.adapter.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.images.ImagesLayout;
import com.gj.eye.patient.R;

public class DocCardChoicenessAdapter$ViewHolder_ViewBinding<T extends DocCardChoicenessAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind; a null value means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public DocCardChoicenessAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name when source has no view with that id,
    // so the item layout must contain every id listed here.
    target.itemArticleIl = Utils.findRequiredView(source, R.id.item_article_il, "field 'itemArticleIl'");
    target.itemConsultIl = Utils.findRequiredView(source, R.id.item_consult_il, "field 'itemConsultIl'");
    // The AsType variant also casts the found view to the given class and fails if the view has
    // another type.
    target.teamTagTv = Utils.findRequiredViewAsType(source, R.id.team_tag_tv, "field 'teamTagTv'", TextView.class);
    target.teamTagMoreTv = Utils.findRequiredViewAsType(source, R.id.team_tag_more_tv, "field 'teamTagMoreTv'", TextView.class);
    target.teamTagLl = Utils.findRequiredViewAsType(source, R.id.team_tag_ll, "field 'teamTagLl'", LinearLayout.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    target.spaceItemView = Utils.findRequiredView(source, R.id.space_item_view, "field 'spaceItemView'");
    target.articleRecommendIv = Utils.findRequiredViewAsType(source, R.id.article_recommend_iv, "field 'articleRecommendIv'", ImageView.class);
    target.articleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'articleTitleTv'", TextView.class);
    target.articleAuthorTv = Utils.findRequiredViewAsType(source, R.id.article_author_tv, "field 'articleAuthorTv'", TextView.class);
    target.articleRedTv = Utils.findRequiredViewAsType(source, R.id.article_red_tv, "field 'articleRedTv'", TextView.class);
    target.consultPriceTv = Utils.findRequiredViewAsType(source, R.id.consult_price_tv, "field 'consultPriceTv'", TextView.class);
    target.tag1tv = Utils.findRequiredViewAsType(source, R.id.tag_1_tv, "field 'tag1tv'", TextView.class);
    target.tag2tv = Utils.findRequiredViewAsType(source, R.id.tag_2_tv, "field 'tag2tv'", TextView.class);
    target.tag3tv = Utils.findRequiredViewAsType(source, R.id.tag_3_tv, "field 'tag3tv'", TextView.class);
    target.tag4tv = Utils.findRequiredViewAsType(source, R.id.tag_4_tv, "field 'tag4tv'", TextView.class);
    target.consultTextTv = Utils.findRequiredViewAsType(source, R.id.consult_text_tv, "field 'consultTextTv'", TextView.class);
    // This field is typed as the custom ImagesLayout, so the layout's view with this id must be
    // that class or a subclass of it.
    target.consultImsgeTv = Utils.findRequiredViewAsType(source, R.id.consult_imsge_tv, "field 'consultImsgeTv'", ImagesLayout.class);
    target.docResponseHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_response_head_iv, "field 'docResponseHeadIv'", ImageView.class);
    target.docResponseNameIv = Utils.findRequiredViewAsType(source, R.id.doc_response_name_iv, "field 'docResponseNameIv'", TextView.class);
    target.consultTimeTv = Utils.findRequiredViewAsType(source, R.id.consult_time_tv, "field 'consultTimeTv'", TextView.class);
    target.consultZanTv = Utils.findRequiredViewAsType(source, R.id.consult_zan_tv, "field 'consultZanTv'", TextView.class);
    target.consultSeeTv = Utils.findRequiredViewAsType(source, R.id.consult_see_tv, "field 'consultSeeTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the item's views.
    target.itemArticleIl = null;
    target.itemConsultIl = null;
    target.teamTagTv = null;
    target.teamTagMoreTv = null;
    target.teamTagLl = null;
    target.spaceView = null;
    target.spaceItemView = null;
    target.articleRecommendIv = null;
    target.articleTitleTv = null;
    target.articleAuthorTv = null;
    target.articleRedTv = null;
    target.consultPriceTv = null;
    target.tag1tv = null;
    target.tag2tv = null;
    target.tag3tv = null;
    target.tag4tv = null;
    target.consultTextTv = null;
    target.consultImsgeTv = null;
    target.docResponseHeadIv = null;
    target.docResponseNameIv = null;
    target.consultTimeTv = null;
    target.consultZanTv = null;
    target.consultSeeTv = null;

    // Target is cleared last, after all fields; this is what makes a repeated unbind throw above.
    this.target = null;
  }
}
