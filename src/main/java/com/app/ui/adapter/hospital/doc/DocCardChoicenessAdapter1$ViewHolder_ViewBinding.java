/*
 * Attaches the views of one inflated card row to the fields of an adapter row holder, and later
 * detaches them. The constructor looks up each view by id in the given source view and stores it
 * on the target holder, which holds it until unbind. unbind sets the same fields back to null and
 * then drops the target. Calling unbind a second time throws, so each binding may be cleared only
 * once.
 */
package com.app.ui.adapter.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.images.ImagesLayout;
import com.gj.eye.patient.R;

public class DocCardChoicenessAdapter1$ViewHolder_ViewBinding<T extends DocCardChoicenessAdapter1.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in; a null value marks bindings that were already cleared
   * by unbind.
   */
  protected T target;

  @UiThread
  public DocCardChoicenessAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description string passed with each lookup only names the field in the exception message
    // when that lookup fails.
    target.docArticleMoreRl = Utils.findRequiredViewAsType(source, R.id.doc_article_more_rl, "field 'docArticleMoreRl'", RelativeLayout.class);
    target.docArticleLl = Utils.findRequiredViewAsType(source, R.id.doc_article_ll, "field 'docArticleLl'", LinearLayout.class);
    target.docArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.doc_article_title_tv, "field 'docArticleTitleTv'", TextView.class);
    target.docArticleRecommendTv = Utils.findRequiredViewAsType(source, R.id.doc_article_recommend_tv, "field 'docArticleRecommendTv'", TextView.class);
    target.docArticleTimeTv = Utils.findRequiredViewAsType(source, R.id.doc_article_time_tv, "field 'docArticleTimeTv'", TextView.class);
    target.docArticleReadTv = Utils.findRequiredViewAsType(source, R.id.doc_article_read_tv, "field 'docArticleReadTv'", TextView.class);
    target.consultPriceTv = Utils.findRequiredViewAsType(source, R.id.consult_price_tv, "field 'consultPriceTv'", TextView.class);
    target.consultUnreadTv = Utils.findRequiredViewAsType(source, R.id.consult_unread_tv, "field 'consultUnreadTv'", TextView.class);
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag_1_tv, "", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag_2_tv, "", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag_3_tv, "", TextView.class);
    target.tag4Tv = Utils.findRequiredViewAsType(source, R.id.tag_4_tv, "", TextView.class);
    target.consultTextTv = Utils.findRequiredViewAsType(source, R.id.consult_text_tv, "field 'consultTextTv'", TextView.class);
    target.consultImsgeTv = Utils.findRequiredViewAsType(source, R.id.consult_imsge_tv, "field 'consultImsgeTv'", ImagesLayout.class);
    target.docResponseHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_response_head_iv, "field 'docResponseHeadIv'", ImageView.class);
    target.docResponseNameIv = Utils.findRequiredViewAsType(source, R.id.doc_response_name_iv, "field 'docResponseNameIv'", TextView.class);
    target.consultTimeTv = Utils.findRequiredViewAsType(source, R.id.consult_time_tv, "field 'consultTimeTv'", TextView.class);
    target.consultZanTv = Utils.findRequiredViewAsType(source, R.id.consult_zan_tv, "field 'consultZanTv'", TextView.class);
    target.consultSeeTv = Utils.findRequiredViewAsType(source, R.id.consult_see_tv, "field 'consultSeeTv'", TextView.class);
    target.docKnowMoreRl = Utils.findRequiredViewAsType(source, R.id.doc_know_more_rl, "field 'docKnowMoreRl'", RelativeLayout.class);
    target.docKnowMasTv = Utils.findRequiredViewAsType(source, R.id.doc_know_mas_tv, "", TextView.class);
    target.msgPraiseTv = Utils.findRequiredViewAsType(source, R.id.msg_praise_tv, "field 'msgPraiseTv'", TextView.class);
    target.msgSeesTv = Utils.findRequiredViewAsType(source, R.id.msg_sees_tv, "field 'msgSeesTv'", TextView.class);
    // The voice block is kept as a plain View because only its visibility and clicks are needed,
    // so no class check is done on it.
    target.magVoiceIl = Utils.findRequiredView(source, R.id.mag_voice_il, "field 'magVoiceIl'");
    target.voicePlayIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voicePlayIv'", ImageView.class);
    target.voicePlayMsgTv = Utils.findRequiredViewAsType(source, R.id.voice_play_msg_tv, "field 'voicePlayMsgTv'", TextView.class);
    target.voicePlayLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_play_length_tv, "field 'voicePlayLengthTv'", TextView.class);
    target.docKnowLl = Utils.findRequiredViewAsType(source, R.id.doc_know_ll, "", LinearLayout.class);
    target.docConsultLl = Utils.findRequiredViewAsType(source, R.id.doc_consult_ll, "field 'docConsultLl'", LinearLayout.class);
    target.docConsultMoreRl = Utils.findRequiredViewAsType(source, R.id.doc_consult_more_rl, "field 'docConsultMoreRl'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.docArticleLine = Utils.findRequiredView(source, R.id.doc_article_line, "field 'docArticleLine'");
    target.docConsultLine = Utils.findRequiredView(source, R.id.doc_consult_line, "field 'docConsultLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check runs before any field is cleared, so a repeated unbind throws without changing
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docArticleMoreRl = null;
    target.docArticleLl = null;
    target.docArticleTitleTv = null;
    target.docArticleRecommendTv = null;
    target.docArticleTimeTv = null;
    target.docArticleReadTv = null;
    target.consultPriceTv = null;
    target.consultUnreadTv = null;
    target.tag1Tv = null;
    target.tag2Tv = null;
    target.tag3Tv = null;
    target.tag4Tv = null;
    target.consultTextTv = null;
    target.consultImsgeTv = null;
    target.docResponseHeadIv = null;
    target.docResponseNameIv = null;
    target.consultTimeTv = null;
    target.consultZanTv = null;
    target.consultSeeTv = null;
    target.docKnowMoreRl = null;
    target.docKnowMasTv = null;
    target.msgPraiseTv = null;
    target.msgSeesTv = null;
    target.magVoiceIl = null;
    target.voicePlayIv = null;
    target.voicePlayMsgTv = null;
    target.voicePlayLengthTv = null;
    target.docKnowLl = null;
    target.docConsultLl = null;
    target.docConsultMoreRl = null;
    target.viewLine = null;
    target.docArticleLine = null;
    target.docConsultLine = null;

    // Clearing the reference last lets the null check above detect a later second call.
    this.target = null;
  }
}
