/*
 * A dialog telling the user a feature is not yet open. Its only action is the OK view, which
 * closes it.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gj.eye.patient.R;

/**
 * 功能暂未开放的提示框，点击"知道了"关闭
 */
public class DialogNotOpened extends Dialog implements View.OnClickListener {

    public DialogNotOpened(Context context) {
        // Uses the shared CommonDialog style for its window look.
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_opened);
        // This is the only view given this listener, so onClick can dismiss without checking which
        // view was clicked.
        findViewById(R.id.dialog_ok_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
