/*
 * Lets a multi-line EditText inside a ScrollView scroll its own text. On each touch-down this
 * layout tells the parent ScrollView whether it may intercept, and it releases the parent again on
 * up or cancel. Call setParentScrollview, and call bindEditText before any touch while unlocked.
 * Without a parent ScrollView the layout acts as a plain LinearLayout.
 */
package com.app.ui.view.eye;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class EditLinearLayout extends LinearLayout {
    private ScrollView parentScrollView;
    private boolean locked = false;
    private EditText editText;
    private int maxLines = 0;

    public EditLinearLayout(Context context) {
        super(context);
    }

    public EditLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollview(ScrollView view) {
        this.parentScrollView = view;
    }

    /**
     * Nothing here clears locked, so once it is set the parent may always intercept for the life
     * of the view.
     */
    public void lockScroll() {
        locked = true;
    }

    public void bindEditText(EditText editText, int maxLines) {
        this.maxLines = maxLines;
        this.editText = editText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(locked)
                {
                    setParentScrollAble(true);
                    break;
                }
                // With maxLines 5, an 8-line text gives false, so the parent may not intercept and
                // the text scrolls; a 5-line text gives true.
                setParentScrollAble(editText.getLineCount() > maxLines ? false : true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 是否允许滑动
     */
    private void setParentScrollAble(boolean flag) {
        if (locked) {
            flag =true;
        }
        // A flag of true means the parent may intercept, so the disallow request gets its
        // negation.
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);

    }
}
