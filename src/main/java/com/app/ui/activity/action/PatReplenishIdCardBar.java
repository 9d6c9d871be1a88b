/*
 * Asks the patient to complete their ID card number in a two-button dialog and acts on the answer.
 * The right button opens PatReplenishIdCardActivity and the left one finishes the current screen.
 * The isShowIDCard flag ties the inherited dialog callbacks to this prompt.
 */
package com.app.ui.activity.action;

import android.view.Gravity;

import com.app.ui.activity.account.PatReplenishIdCardActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.other.ActivityNavigator;

/***
 * 患者补充身份证
 */
public class PatReplenishIdCardBar extends NormalActionBar {

    public boolean isShowIDCard=false;

    protected void showNoIdCardDialog() {
        // The dialog is built on the first call and reused on later calls.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setTexts("", "请完善您的身份证号", "取消", "前往填写");
            dialogFunctionSelect.setButtonColors(0xff999999, 0xff2772ff);
            dialogFunctionSelect.setCanceledOnTouchOutside(false);
        }

        dialogFunctionSelect.show();
        isShowIDCard = true;
    }
    @Override
    public void onDialogRightOption(String... args) {
        super.onDialogRightOption(args);
        // The flag is cleared after acting, so a later dialog answer that does not follow a new
        // prompt does nothing here.
        if (isShowIDCard) {
            ActivityNavigator.startActivity(PatReplenishIdCardActivity.class);
            isShowIDCard=false;
        }
    }

    @Override
    public void onDialogLeftOption(String... args) {
        super.onDialogLeftOption(args);
        if (isShowIDCard) {
            isShowIDCard=false;
            finish();
        }
    }
}
