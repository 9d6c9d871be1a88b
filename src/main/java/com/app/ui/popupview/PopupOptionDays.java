/*
 * Picks a day count with a NumberPicker and reports it through OnOptionDays on either button.
 * setPickerMaxValue sets the range 1 to max with max preselected and seeds pickerDays, and
 * onValueChange keeps pickerDays current. Cancel and confirm both send it, with a flag saying
 * which was pressed, before dismissing.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.gj.eye.patient.R;

/**
 * 选择天数
 */
public class PopupOptionDays extends CustomPopupWindow implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    public Activity activity;
    NumberPicker daysPicker;
    TextView optionTv, cancelTv;
    private int pickerDays;

    public PopupOptionDays(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        setPopupWindowView(R.layout.view_option_days_number);
        daysPicker = (NumberPicker) findViewById(R.id.pic_num_np);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(this);
        optionTv = (TextView) findViewById(R.id.option_tv);
        optionTv.setOnClickListener(this);
        daysPicker.setOnValueChangedListener(this);
    }

    public void setPickerMaxValue(int manValue) {
        pickerDays = manValue;
        // For example setPickerMaxValue(7) gives the range 1 to 7, shows 7, and pickerDays starts
        // at 7.
        setData(manValue, 1, manValue);// 设置 日 的最小值，最大值，和默认值
    }

    public void setData(int maxValue, int minValue, int value) {
        daysPicker.setMaxValue(maxValue);
        daysPicker.setMinValue(minValue);
        daysPicker.setValue(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                onOptionDays.onPtionDays(false, pickerDays);
                break;
            case R.id.option_tv:
                onOptionDays.onPtionDays(true, pickerDays);
                break;
        }
        dismiss();
    }

    private OnOptionDays onOptionDays;

    public void setOnOptionDays(OnOptionDays onOptionDays) {
        this.onOptionDays = onOptionDays;
    }

    public static interface OnOptionDays {
        void onPtionDays(boolean isConfirm, int days);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (newVal != oldVal) pickerDays = newVal;
    }
}
