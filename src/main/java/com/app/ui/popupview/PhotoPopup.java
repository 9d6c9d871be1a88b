/*
 * Option sheet with camera, photo and cancel entries. Each tap calls the matching
 * OnOptionClickListener method if a listener is set, then dismisses. setTitle writes the text of
 * the title view.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.gj.eye.patient.R;

public class PhotoPopup extends BasePopupWindow implements View.OnClickListener {

	private OnOptionClickListener listener;

	public PhotoPopup(Activity activity) {
		super(activity);
	}

	@Override
	protected void onInit() {
		this.setContentLayout(R.layout.popup_view_option_photo);
		this.findView(R.id.camera_tv).setOnClickListener(this);
		this.findView(R.id.photo_tv).setOnClickListener(this);
		this.findView(R.id.cancel_tv).setOnClickListener(this);
	}

	public void setTitle(String title) {
		TextView view = (TextView) this.findView(R.id.title_tv);
		view.setText(title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.photo_tv:
			if (listener != null) listener.onPhotoClick();
			break;
		case R.id.camera_tv:
			if (listener != null) listener.onCameraClick();
			break;
		case R.id.cancel_tv:
			if (listener != null) listener.onCancelClick();
			break;
		}
		// Dismissal runs after every click, including ids not named in the switch.
		this.dismiss();
	}

	public void setListener(OnOptionClickListener l) {
		listener = l;
	}

	public interface OnOptionClickListener {
		void onPhotoClick();

		void onCameraClick();

		void onCancelClick();
	}
}
