/*
 * Connects the thirteen view fields of the featured-consultation row holder to the views of an
 * inflated row, and clears them again on unbind. Each field is looked up by id in the given row
 * and cast to its declared type, so the holder can be used as soon as the constructor returns;
 * unbind nulls every field and then the stored holder, and a second unbind throws.
 */
package com.app.ui.adapter.hospital.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.images.ImagesLayout;
import com.gj.eye.patient.R;

public class QueryChoicenessAdapter1$ViewHolder_ViewBinding<T extends QueryChoicenessAdapter1.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on it to reject a repeated call.
     */
    protected T target;

    @UiThread
    public QueryChoicenessAdapter1$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type fails with an exception naming the field, so the
        // row layout must contain all thirteen views, including those the adapter only hides.
        target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.tag_1_tv, "field 'tag1Tv'", TextView.class);
        target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.tag_2_tv, "field 'tag2Tv'", TextView.class);
        target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.tag_3_tv, "field 'tag3Tv'", TextView.class);
        target.tag4Tv = Utils.findRequiredViewAsType(source, R.id.tag_4_tv, "field 'tag4Tv'", TextView.class);
        target.consultPriceTv = Utils.findRequiredViewAsType(source, R.id.consult_price_tv, "field 'consultPriceTv'", TextView.class);
        target.consultTextTv = Utils.findRequiredViewAsType(source, R.id.consult_text_tv, "field 'consultTextTv'", TextView.class);
        // consultImsgeTv holds an ImagesLayout and docResponseNameIv a TextView, so the layout
        // views at these ids must be of those types.
        target.consultImsgeTv = Utils.findRequiredViewAsType(source, R.id.consult_imsge_tv, "field 'consultImsgeTv'", ImagesLayout.class);
        target.docResponseHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_response_head_iv, "field 'docResponseHeadIv'", ImageView.class);
        target.docResponseNameIv = Utils.findRequiredViewAsType(source, R.id.doc_response_name_iv, "field 'docResponseNameIv'", TextView.class);
        target.consultTimeTv = Utils.findRequiredViewAsType(source, R.id.consult_time_tv, "field 'consultTimeTv'", TextView.class);
        target.consultZanTv = Utils.findRequiredViewAsType(source, R.id.consult_zan_tv, "field 'consultZanTv'", TextView.class);
        target.consultSeetv = Utils.findRequiredViewAsType(source, R.id.consult_see_tv, "field 'consultSeetv'", TextView.class);
        target.consultUnreadTv = Utils.findRequiredViewAsType(source, R.id.consult_unread_tv, "field 'consultUnreadTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when the bindings were already cleared, so unbind may be called at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tag1Tv = null;
        target.tag2Tv = null;
        target.tag3Tv = null;
        target.tag4Tv = null;
        target.consultPriceTv = null;
        target.consultTextTv = null;
        target.consultImsgeTv = null;
        target.docResponseHeadIv = null;
        target.docResponseNameIv = null;
        target.consultTimeTv = null;
        target.consultZanTv = null;
        target.consultSeetv = null;
        target.consultUnreadTv = null;

        // Dropping the holder reference lets the next unbind detect that clearing already
        // happened.
        this.target = null;
    }
}
