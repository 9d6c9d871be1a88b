/*
 * Shows a number picker of days with cancel and confirm buttons and reports the chosen number to
 * an OnDaysConfirmListener. setValue sets the picker range and stores the starting value.
 * onValueChange keeps the value field in step with the picker. onClick passes that field, with a
 * flag for whether confirm was pressed, and then dismisses. setListener has to be called before
 * any button is tapped, because onClick calls the listener directly.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gj.eye.patient.R;

public class DaysPopup extends BasePopupWindow implements View.OnClickListener,
	NumberPicker.OnValueChangeListener {
    TextView cancelView;
    TextView confirmView;
    NumberPicker picker;
    private OnDaysConfirmListener listener;
    public Activity activity2;
    private int value;

    public DaysPopup(Activity activity) {
	super(activity);
	this.activity2 = activity;
    }

    @Override
    protected void onInit() {
	this.setContentLayout(R.layout.view_option_days_number);
	picker = (NumberPicker) findView(R.id.pic_num_np);
	cancelView = (TextView) findView(R.id.cancel_tv);
	cancelView.setOnClickListener(this);
	confirmView = (TextView) findView(R.id.option_tv);
	confirmView.setOnClickListener(this);
	picker.setOnValueChangedListener(this);
    }

    public void setValue(int value) {
	this.value = value;
	// For example, setValue(7) offers 1 to 7 with 7 selected, and the stored value means
	// confirming without scrolling returns 7.
	setRange(value, 1, value);
    }

    public void setRange(int max, int min, int current) {
	picker.setMaxValue(max);
	picker.setMinValue(min);
	picker.setValue(current);
    }

    @Override
    public void onClick(View arg0) {
	switch (arg0.getId()) {
	case R.id.cancel_tv:
	    listener.onDaysConfirmed(false, value);
	    break;
	case R.id.option_tv:
	    listener.onDaysConfirmed(true, value);
	    break;
	default:
	    break;
	}
	this.dismiss();
    }

    public void setListener(OnDaysConfirmListener l) {
	listener = l;
    }

    @Override
    public void onValueChange(NumberPicker arg0, int oldValue, int newValue) {
	if (newValue != oldValue) {
	    value = newValue;
	}
    }

    public interface OnDaysConfirmListener {
	void onDaysConfirmed(boolean isOk, int value);
    }

}
