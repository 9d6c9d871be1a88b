/*
 * Declares a single-method callback that loads the image at a URL into an ImageView.
 */
package com.app.config;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

	public void imageLoading(Context context,String url, ImageView mImageView);
}
