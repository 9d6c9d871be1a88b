/*
 * Lets the user pick how a patient relates to them from seven buttons. Each maps to a code from 1
 * to 7 and a label, such as 1 with 本人 or 7 with 其他, and both go to OnPopupItemTypeClick. Every
 * click dismisses the popup first; the cancel button and popup_modify_view close it without
 * calling the listener.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;

import com.gj.eye.patient.R;

public class RelationshipPopupView extends CustomPopupWindow implements View.OnClickListener{

	public RelationshipPopupView(Activity activity)
	{
		super(activity);
	}

	@Override
	protected void onCreate() {
		setPopupWindowView(R.layout.popup_modify_pat);

		findViewById(R.id.oneself_tv).setOnClickListener(this);
		findViewById(R.id.parent_tv).setOnClickListener(this);
		findViewById(R.id.spouse_tv).setOnClickListener(this);
		findViewById(R.id.children_tv).setOnClickListener(this);
		findViewById(R.id.relative_tv).setOnClickListener(this);
		findViewById(R.id.friends_tv).setOnClickListener(this);
		findViewById(R.id.other_tv).setOnClickListener(this);
		findViewById(R.id.cancel_tv).setOnClickListener(this);

		findViewById(R.id.popup_modify_view).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) 
	{
		dismiss();
		int type = 0;
		String relationship = "";
		// Without a listener the click only dismisses, and the switch is skipped entirely.
		if (onPopupItemClick != null) 
		{
			switch (view.getId()) {
			case R.id.oneself_tv:
				type = 1;
				relationship = "本人";
				break; 
			case R.id.parent_tv:
				type = 2;
				relationship = "父母";
				break;			
			case R.id.spouse_tv:
				type = 3;
				relationship = "配偶";
				break;
			case R.id.children_tv:
				type = 4;
				relationship = "子女";
				break;
			case R.id.relative_tv:
				type = 5;
				relationship = "亲戚";
				break;
			case R.id.friends_tv:
				type = 6;
				relationship = "朋友";
				break;
			case R.id.other_tv:
				type = 7;
				relationship = "其他";
				break;
			case R.id.cancel_tv:
			// Clicks on popup_modify_view are treated like cancel: the popup closes and no
			// relationship is reported.
			case R.id.popup_modify_view:
				dismiss();
				return;
			}
			onPopupItemClick.onPopupItemTypeClick(type, relationship); 
		}
	}

	private OnPopupItemTypeClick onPopupItemClick;

	public void setOnPopupItemClick(OnPopupItemTypeClick onPopupItemClick) {
		this.onPopupItemClick = onPopupItemClick;
	}

	public static interface OnPopupItemTypeClick {
		void onPopupItemTypeClick(int type, String relationship);
	}

}
