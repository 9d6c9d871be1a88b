/*
 * Lets the user add an ID card number to the account. A submit tap first checks the number
 * locally. A valid number is sent through one PatReplenishIdCardTask, which is kept and reused,
 * and a wait dialog is shown. The task's callback comes back through onBack. Result id 300 there
 * stores the returned patient on the application and closes the screen, and every result dismisses
 * the dialog.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.app.net.api.account.PatReplenishIdCardTask;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.AccountEditLayout;
import com.app.utiles.other.IdCardUtils;
import com.gj.eye.patient.R;

/**
 * 完善身份证号
 */
public class PatReplenishIdCardActivity extends NormalActionBar {

    private AccountEditLayout idCardView;
    /**
     * Created on the first valid submit and reused after that, so a later tap only sets the new
     * number and sends it again.
     */
    private PatReplenishIdCardTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_replenish_idcard);
        setBarColor();
        setBarBack();
        setBarTvText(1, "完善身份证号");
        idCardView = (AccountEditLayout) findViewById(R.id.idcard_view);
        idCardView.setTypeInput(5);
        TextView submitTv = (TextView) findViewById(R.id.idcard_submit_tv);
        submitTv.setSelected(true);
        // The tap reaches NormalActionBar.onClick(View). That method passes ids it does not handle
        // on to onClick(int) below.
        submitTv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id != R.id.idcard_submit_tv) {
            return;
        }
        String idCard = idCardView.getEditText();
        // An invalid number shows an error on the field and sends nothing.
        if (!IdCardUtils.isIdCard(idCard)) {
            idCardView.setErrorMsg(5);
            return;
        }
        if (task == null) {
            task = new PatReplenishIdCardTask(this);
        }
        task.setIdCard(idCard);
        task.request();
        // The dialog stays up until onBack dismisses it, whatever the result.
        dialogShow();
    }

    @Override
    public void onBack(int id, Object data, String message, String code) {
        // Only result id 300 updates the account. Every other id still dismisses the dialog and is
        // passed to the parent handler.
        if (id == 300) {
            AccountRes res = (AccountRes) data;
            Pat pat = res.pat;
            // The patient object gets the private and common parts of the response before it
            // replaces the application's current patient.
            pat.setPatPrivate(res.patPrivate);
            pat.setPatRes(res.userCommonPatVo);
            baseApplication.setPat(pat);
            finish();
        }
        dialogDismiss();
        super.onBack(id, data, message, code);
    }
}
