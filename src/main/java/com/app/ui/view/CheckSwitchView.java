/*
 * A SwitchCompat with just the two standard constructors and no added behaviour, so it acts as a
 * plain switch.
 */
package com.app.ui.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 开关
 */
public class CheckSwitchView extends SwitchCompat {

    public CheckSwitchView(Context context) {
        super(context);
    }

    public CheckSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
