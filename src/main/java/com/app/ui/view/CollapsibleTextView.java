/*
 * Text that a tap toggles between maxLine lines and no limit. setDesc sets new text and resets to
 * collapsed. setMaxLine changes the collapsed limit but keeps the current state.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可展开的文字：先显示 setMaxLine 行，点击展开全部，再点收起
 */
public class CollapsibleTextView extends TextView implements View.OnClickListener {
    /**
     * Starts at Integer.MAX_VALUE, so until setMaxLine is called the collapsed state shows every
     * line and a tap changes nothing visible.
     */
    private int maxLine = Integer.MAX_VALUE;
    private boolean isExpanded;

    public CollapsibleTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        setMaxLines(isExpanded ? Integer.MAX_VALUE : maxLine);
    }

    public void setDesc(String desc) {
        isExpanded = false;
        setMaxLines(maxLine);
        setText(desc);
    }

    @Override
    public void onClick(View v) {
        isExpanded = !isExpanded;
        setMaxLines(isExpanded ? Integer.MAX_VALUE : maxLine);
    }
}
