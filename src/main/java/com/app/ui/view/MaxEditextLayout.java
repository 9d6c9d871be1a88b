/*
 * A vertical layout holding a multi-line EditText above a right-aligned "typed/max" counter.
 * setMaxLength caps input with a LengthFilter and reveals the counter. CountWatcher rewrites the
 * counter on every text change, and setText also refreshes it after moving the cursor to the end.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaxEditextLayout extends LinearLayout{
    private EditText editText;
    private TextView counter;
    /**
     * Stays 0 until setMaxLength runs; the counter then reads "n/0" but is hidden.
     */
    private int maxLength;

    public MaxEditextLayout(Context context) {
        super(context);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        setOrientation(VERTICAL);
        editText = new EditText(context);
        // The field shows 3 to 5 lines by default; setLines can change this later.
        editText.setMinLines(3);
        editText.setMaxLines(5);
        editText.setLineSpacing(1, 1);
        editText.setBackgroundColor(255);
        editText.setHintTextColor(0xff999999);
        editText.setTextColor(0xff333333);
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP);
        editText.addTextChangedListener(new CountWatcher());
        addView(editText);
        counter = new TextView(context);
        counter.setTextColor(0xff999999);
        counter.setTextSize(14);
        counter.setVisibility(GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        counter.setLayoutParams(params);
        counter.setGravity(Gravity.RIGHT);
        addView(counter);
    }

    public void setMaxLength(int maxLength){
        this.maxLength = maxLength;
        // Replaces any filters set earlier with this single length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Always starts the counter at 0; the next text change or setText call makes it match the
        // real length.
        counter.setText("0" + "/" + this.maxLength);
        counter.setVisibility(VISIBLE);
    }

    public void setHintText(String hint){
        editText.setHint(hint);
    }

    public void setText(String text){
        if(text == null){
            // Null is treated as empty, so the counter reads "0/max".
            text = "";
        }
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
        // For example, "abc" with a maximum of 50 shows "3/50".
        counter.setText(editText.getText().length() + "/" + maxLength);
    }

    public void setLines(int maxLines, int minLines){
        editText.setMaxLines(maxLines);
        editText.setMinLines(minLines);
    }

    public void setEditTextSize(int size){
        editText.setTextSize(size);
    }

    /**
     * Lays the view out again after its lines or text size changed.
     */
    public void updateView(){
        requestLayout();
    }

    /**
     * Never returns null; an empty field gives "".
     */
    public String getText(){
        return editText.getText().toString();
    }

    class CountWatcher implements TextWatcher{

        @Override
        public void onTextChanged(CharSequence s,int start,int before,int count) {
            // Counts every character, as the LengthFilter does, so "  ab " shows 5.
            int size = s.toString().length();
            counter.setText(size + "/" + maxLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s,int start,int count,int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
