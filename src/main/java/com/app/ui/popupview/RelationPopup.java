/*
 * Menu of relationship choices. onClick maps the tapped view to a relation id from 1 to 7 and its
 * Chinese label, then calls OnRelationSelectListener.onPopupItemTypeClick. The cancel view and the
 * root popup_modify_view only close the popup and report nothing.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;

import com.gj.eye.patient.R;

public class RelationPopup extends BasePopupWindow implements View.OnClickListener {

    private OnRelationSelectListener listener;


    public RelationPopup(Activity activity) {
	super(activity);
    }

    @Override
    protected void onInit() {
	this.setContentLayout(R.layout.popup_modify_pat);
	this.findView(R.id.oneself_tv).setOnClickListener(this);
	this.findView(R.id.parent_tv).setOnClickListener(this);
	this.findView(R.id.spouse_tv).setOnClickListener(this);
	this.findView(R.id.children_tv).setOnClickListener(this);
	this.findView(R.id.relative_tv).setOnClickListener(this);
	this.findView(R.id.friends_tv).setOnClickListener(this);
	this.findView(R.id.other_tv).setOnClickListener(this);
	this.findView(R.id.cancel_tv).setOnClickListener(this);
	this.findView(R.id.popup_modify_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
	// The popup is dismissed first, so it closes even when no listener is set.
	this.dismiss();
	// An id matched by no case reaches the listener with type 0 and these initial values.
	int type = 0;
	String buttomText = "";
	if (this.listener == null) return;
	switch (v.getId()) {
	case R.id.oneself_tv:
	    type = 1;
	    buttomText = "本人";
	    break;
	case R.id.parent_tv:
	    type = 2;
	    buttomText = "父母";
	    break;
	case R.id.spouse_tv:
	    type = 3;
	    buttomText = "配偶";
	    break;
	case R.id.children_tv:
	    type = 4;
	    buttomText = "子女";
	    break;
	case R.id.relative_tv:
	    type = 5;
	    buttomText = "亲戚";
	    break;
	case R.id.friends_tv:
	    type = 6;
	    buttomText = "朋友";
	    break;
	case R.id.other_tv:
	    type = 7;
	    buttomText = "其他";
	    break;
	// These cases return before the listener call, so a cancel or a background tap is never
	// reported as a choice.
	case R.id.cancel_tv:
	case R.id.popup_modify_view:
	    this.dismiss();
	    return;
	}
	listener.onPopupItemTypeClick(type, buttomText);
    }

    public void setListener(OnRelationSelectListener l) {
	listener = l;
    }

    public interface OnRelationSelectListener {
	void onPopupItemTypeClick(int relationId, String relationName);
    }

}
