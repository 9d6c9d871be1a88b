/*
 * Builds one numeric row from view_input_item. setData fills the name and unit labels, and
 * setLineShow toggles the divider. The value field is read back raw by getStrValue or parsed by
 * getValue. There is only the Context constructor, so the view is created in code, since inflating
 * from XML needs the constructor that takes an AttributeSet.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gj.eye.patient.R;

/**
 * 一行数值输入：名称、数值、单位，下面一条分隔线
 */
public class InputItemView extends LinearLayout {
    private TextView nameTv;
    private EditText valueEt;
    private TextView unitTv;
    private TextView lineTv;

    public InputItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_input_item, this, true);
        nameTv = (TextView) findViewById(R.id.input_name_tv);
        valueEt = (EditText) findViewById(R.id.input_value_et);
        unitTv = (TextView) findViewById(R.id.input_unit_tv);
        lineTv = (TextView) findViewById(R.id.input_line_tv);
    }

    public void setData(InputItemData data) {
        nameTv.setText(data.name);
        unitTv.setText(data.unit);
    }

    public void setLineShow(boolean isShow) {
        lineTv.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void addTextWatcher(TextWatcher watcher) {
        valueEt.addTextChangedListener(watcher);
    }

    public String getStrValue() {
        return valueEt.getText().toString().trim();
    }

    /** The number typed, null when empty or not a number. */
    public Double getValue() {
        // The text is trimmed first, so " 12.5 " gives 12.5, "" gives null and "abc" gives null.
        // Double.valueOf also accepts forms such as "1e3", which gives 1000.0, and "NaN".
        String value = getStrValue();
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * setData copies name and unit into the labels when it is called, so changing this object
     * afterwards does not update the row.
     */
    public static class InputItemData {
        public String name;
        public String unit;

        public InputItemData(String name, String unit) {
            this.name = name;
            this.unit = unit;
        }
    }
}
