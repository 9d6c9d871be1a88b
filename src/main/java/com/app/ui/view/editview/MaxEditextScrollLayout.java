/*
 * Lets a multi-line EditText inside a ScrollView scroll its own text: once the field holds at
 * least getMaxLines() lines, a touch that starts on this layout stops the ScrollView from
 * intercepting until the finger lifts. detectionScrollView must run after the view is attached,
 * because it walks the parent chain to find the ScrollView and also installs the long-click
 * handler. Until a ScrollView is found, scrollView stays null and touch handling falls straight
 * through to LinearLayout.
 */
package com.app.ui.view.editview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class MaxEditextScrollLayout extends LinearLayout{

    /** 滚动容器*/
    private ScrollView scrollView;

    public MaxEditextScrollLayout(Context context)
    {
        super(context);
    }

    public MaxEditextScrollLayout(Context context,@Nullable AttributeSet attrs)
    {
        super(context,attrs);
    }

    public MaxEditextScrollLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context,attrs,defStyleAttr);
    }

    public void detectionScrollView(){

        // 向上最多查找几层父布局中的ScrollView
        ViewParent viewParent = getParent();
        // Checks at most six ancestors (i runs 0 to 5), and the nearest ScrollView among them
        // wins.
        for(int i = 0;viewParent != null;i++){
            if(viewParent instanceof ScrollView){
                scrollView = (ScrollView) viewParent;
                break;
            }
            if(i == 5)
                break;
            viewParent = viewParent.getParent();
        }
        EditText editText = getEditText();
        editText.setOnLongClickListener(new OnLongClick());
    }

    class OnLongClick implements OnLongClickListener{

        @Override
        public boolean onLongClick(View v) {
            // Consumes the long press, so the EditText's own long-press handling does not run.
            return true;
        }
    }

    public EditText getEditText(){
        return null;
    }

    public int getMaxLines(){
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollView == null){
            return super.onInterceptTouchEvent(ev);
        }
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            int line = getEditText().getLineCount();
            if(line >= getMaxLines()){
                setParentScrollAble(false);
            }
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            setParentScrollAble(true);
        }
        return super.onInterceptTouchEvent(ev);
    }


    private void setParentScrollAble(boolean flag) {
        // Passing true stops the ScrollView from taking over the gesture, so the drag reaches the
        // EditText; it relies on scrollView being non-null, which onInterceptTouchEvent checks
        // first.
        scrollView.requestDisallowInterceptTouchEvent(!flag);
    }
}
