/*
 * Collects an age and a sex in a dialog and passes them as strings to a SelectCallback's
 * onConfirm. Sex is held as "1" or "2"; the radio group's listener sets it, and showWithSex seeds
 * it. Confirm checks the typed age against the range 18 to 120 before dismissing. Dismiss and
 * cancel both hide the soft keyboard, which showWithSex opens after the dialog is shown.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

public class GuideAgeDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener
{
    private EditText		ageEdit;
    
    private TextView		cancelView;
    
    private TextView		confirmView;
    
    private SelectCallback	callback;
    
    private InputMethodManager	inputMethodManager;
    
    /**
     * onCheckedChanged writes "1" for the man button and "2" for the woman button.
     */
    private String			sex	= "1";
    
    private RadioGroup		sexGroup;
    
    private RadioButton		manRadio;
    
    private RadioButton		womanRadio;
    
    public GuideAgeDialog(Context context)
    {
        super(context, R.style.WaitingDialog);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dialog_guide_age);
        
        ageEdit = (EditText) findViewById(R.id.pat_age_et);
        
        sexGroup = (RadioGroup) findViewById(R.id.pat_sex_rg);
        
        manRadio = (RadioButton) findViewById(R.id.pat_sex_man_rb);
        
        womanRadio = (RadioButton) findViewById(R.id.pat_sex_woman_rb);
        
        confirmView = (TextView) findViewById(R.id.confirm_tv);
        
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        
        confirmView.setOnClickListener(this);
        
        cancelView.setOnClickListener(this);
        
        sexGroup.setOnCheckedChangeListener(this);
        
        // The listener is already registered, so checking a button here fires onCheckedChanged,
        // which rewrites sex to match.
        if ("1".equals(sex))
        {
            manRadio.setChecked(true);
        }
        else
        {
            womanRadio.setChecked(true);
        }
        
        // Focuses the age field so that the later showSoftInput call has a focused target.
        ageEdit.setFocusable(true);
        ageEdit.setFocusableInTouchMode(true);
        ageEdit.requestFocus();
        
    }
    
    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                
                String day_string = ageEdit.getText().toString();
                
                // Validation applies only while the age field is visible; when it is hidden, both
                // checks are skipped and whatever toInt returned is passed on.
                if (ageEdit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(day_string))
                {
                    ToastUtils.showToast("请输入年龄");
                    break;
                }
                
                // -1 is the fallback argument passed to toInt; if that value comes back, it counts
                // as below 18.
                int day = NumberUtils.toInt(day_string, -1);
                
                // The accepted range is 18 to 120 inclusive: "17" shows the under-18 toast, "121"
                // shows the input-error toast, and "30" passes.
                if (ageEdit.getVisibility() == View.VISIBLE && (day < 18 || day > 120))
                {
                    if (day < 18)
                    {
                        ToastUtils.showToast("18岁以下不能测试");
                    }
                    else
                    {
                        ToastUtils.showToast("年龄输入错误");
                    }
                    
                    break;
                }
                
                // The dialog is dismissed, which hides the keyboard, before the callback runs.
                dismiss();
                
                // The arguments are the age followed by the sex code, for example onConfirm("30",
                // "2").
                if (callback != null) callback.onConfirm(String.valueOf(day), String.valueOf(sex));
                
                break;
        }
        
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.pat_sex_man_rb:
                
                sex = "1";
                
                break;
            
            case R.id.pat_sex_woman_rb:
                
                sex = "2";
                
                break;
            
            default:
                
                break;
        }
    }
    
    /**
     * show() comes first because the dialog builds its views in onCreate during the first show, so
     * the radio fields are null before it. Any value other than "1" checks the woman button.
     */
    public void showWithSex(String newSex)
    {
        sex = newSex;
        
        show();
        
        if ("1".equals(newSex))
        {
            manRadio.setChecked(true);
        }
        else
        {
            womanRadio.setChecked(true);
        }
        
        showKeyboard(ageEdit);
        
    }
    
    @Override
    public void dismiss()
    {
        hideKeyboard(ageEdit);
        
        super.dismiss();
        
    }
    
    @Override
    public void cancel()
    {
        hideKeyboard(ageEdit);
        super.cancel();
    }
    
    public void hideKeyboard(View v)
    {
        if (v == null) return;
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the manager is fetched once
        // and reused by showKeyboard.
        if (inputMethodManager == null) inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    
    protected void showKeyboard(EditText editText)
    {
        if (editText == null) return;
        if (inputMethodManager == null) inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        inputMethodManager.showSoftInput(editText, 0);
    }
    
    public void setCallback(SelectCallback callback)
    {
        this.callback = callback;
    }
}
