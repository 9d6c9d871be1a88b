/*
 * Gives activities a top bar with an edit field and a right text that leaves the screen.
 * Subclasses use the helper methods to watch, read, clear or set a hint on the field. Taps on the
 * right text go through onClick to onBarClick.
 */
package com.app.ui.activity.action;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gj.eye.patient.R;

public class SearchActionBar extends BaseBarActivity implements View.OnClickListener {

    private EditText compileEt;
    private TextView rightTv;

    /**
     * Only this overload is overridden, so this class supplies the search bar layout only when
     * content is set from a layout id.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID, R.layout.action_bar_search, false);
    }

    @Override
    protected void initView() {
        compileEt = (EditText) findViewById(R.id.compile_et);
        rightTv = (TextView) findViewById(R.id.bar_right_tv);
        rightTv.setOnClickListener(this);
    }

    protected void setCompileListener(TextWatcher txt) {
        compileEt.addTextChangedListener(txt);
    }

    protected String getCompileText() {
        return compileEt.getText().toString();
    }

    protected void setCompileEmpty() {
        compileEt.setText("");
    }

    protected void setHint(String txt) {
        compileEt.setHint(txt);
    }

    protected EditText getEditText() {
        return compileEt;
    }
    @Override
    public void onClick(View view) {
        onBarClick(view.getId());
    }

    /**
     * 全部点击事件
     */
    private void onBarClick(int viewId) {
        if (viewId == R.id.bar_right_tv) {
            // setInputMethod is called with false for the edit field before onBackPressed leaves
            // the screen.
            setInputMethod(false, compileEt);
            onBackPressed();
        }
    }
}
