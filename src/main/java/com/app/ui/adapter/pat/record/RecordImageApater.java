/*
 * Shows each attachment of a record as one image cell, loading it from its URL with a default
 * placeholder.
 */
package com.app.ui.adapter.pat.record;

import android.widget.ImageView;

import com.app.net.res.other.loading.AttaRes;
import com.app.utiles.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.List;

public class RecordImageApater extends BaseQuickAdapter<AttaRes, BaseViewHolder> {
    public RecordImageApater(int layoutResId, List<AttaRes> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttaRes item) {
        ImageView imageView = helper.getView(R.id.record_item_iv);
        // The default image is passed as the placeholder for the loader while the URL loads.
        ImageLoader.loadImage(this.mContext, item.attaFileUrl, R.mipmap.default_image, imageView);
    }
}
