/*
 * Base activity for attaching a hospital patient card to a patient, with hooks that subclasses
 * fill in. A subclass supplies the patient and hospital through getCard and calls checkBindState.
 * The check reply in onBack either shows a toast or opens DialogCardBinding, which asks to create
 * a new card or bind an existing one. Confirming calls cardCreate or cardBinding(); their success
 * replies go through setUserInfo, which calls the cardBinding(record) hook and updates the cached
 * account patient and the loaded patient list. Separately, cards() loads all patients once and
 * shows them in a DoctorPopup, with an add-new entry at the end.
 */
package com.app.ui.activity.pat.card;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import com.app.net.pat.cards.BindNewRequest;
import com.app.net.pat.cards.CardCommpatCheckRequest;
import com.app.net.pat.cards.CompatBindRequest;
import com.app.net.pat.cards.IllPatRequest;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.PatReplenishIdCardBar;
import com.app.ui.activity.hospital.registered.RegisterConfirmActivity;
import com.app.ui.dialog.DialogCardBinding;
import com.app.ui.popupview.DoctorPopup;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class CardBindingActivity extends PatReplenishIdCardBar {

    /**
     * Calls onBack directly, either with a record whose fields are empty strings or with null and
     * a message, under a different result code for each type from 1 to 4; other values do nothing.
     */
    protected void test(int type) {
        UserCommonPatRecord patRecord = new UserCommonPatRecord();
        patRecord.bookHosId = "";
        patRecord.compatId = "";
        patRecord.compatRecord = "";
        patRecord.patId = "";
        patRecord.bookHosId = "";
        switch (type) {
        case 1:
            onBack(103231, patRecord,
                    "", "");
            break;
        case 2:
            onBack(95144,
                    null, "新建就诊卡失败", "");
            break;
        case 3:
            onBack(802, patRecord,
                    "", "");
            break;
        case 4:
            onBack(803,
                    null, "绑定就诊卡失败", "");
            break;
        }
    }

    /**
     * Each request object is created on first use and then reused.
     */
    private CompatBindRequest compatBindManager;
    private BindNewRequest bindNewManager;
    private CardCommpatCheckRequest bindCheckManager;
    private IllPatRequest illPatsManager;// 获取就诊人信息数据

    /**
     * Null until the first patient query. After it, holds the server list plus a placeholder entry
     * at the end; addCard inserts at the front.
     */
    private List<IllPatRes> pats;// 全部就诊人信息

    /**
     * Hook that returns the patient whose id and hosNewId drive the check, create and bind
     * requests. The base value, null, makes each of those methods log and stop.
     */
    protected IllPatRes getCard() {
        return null;
    }

    /**
     * Hook for a patient picked from the popup other than the add-new entry; it does nothing here.
     */
    protected void optionCard(IllPatRes patRe) {
    }

    /**
     * Hook that setUserInfo calls after a create or bind succeeds. It is distinct from the
     * no-argument cardBinding(), which sends the bind request.
     */
    protected void cardBinding(UserCommonPatRecord record) {
    }

    /**
     * 显示全部就诊人，未加载时先查询
     */
    protected void cards() {
        if (pats != null) {
            // When no list is loaded yet, onBack shows the popup after the query replies.
            cardsShow();
        } else {
            // 查询全部就诊人信息
            if (illPatsManager == null) {
                illPatsManager = new IllPatRequest(this);
            }
            illPatsManager.request();
            dialogShow();
        }
    }

    class OptionListener implements DoctorPopup.OnDoctorSelectListener {

        @Override
        public void onDoctorSelected(boolean isAddNew, IllPatRes patRe,
                                     int pos) {
            // The add-new entry opens CardAddActivity, whose sendEvent later maps the "3" or "4"
            // to RegisterConfirmActivity or HospitaliPatQueryActivity.
            if (isAddNew) {
                // 3:挂号跳转 4:预约查询跳转 (CardAddActivity)
                ActivityNavigator.startActivity(CardAddActivity.class,
                        CardBindingActivity.this instanceof RegisterConfirmActivity ? "3" : "4");
            } else {
                optionCard(patRe);
            }
        }

    }

    private DoctorPopup popupOptionIllPat;

    private void cardsShow() {
        // The popup and its adapter data are set up only on first creation, so later calls reuse
        // the list given then.
        if (popupOptionIllPat == null) {
            popupOptionIllPat = new DoctorPopup(this);
            OptionListener listener = new OptionListener();
            popupOptionIllPat.setListener(listener);
            popupOptionIllPat.getAdapter().setData(pats);
        }
        popupOptionIllPat.showInContent(Gravity.BOTTOM);
    }

    private DialogCardBinding bindingDialog;

    /**
     * 验证就诊卡状态
     */
    protected void checkBindState() {
        if (bindCheckManager == null) {
            bindCheckManager = new CardCommpatCheckRequest(this);
        }
        // getCard is read at call time, so the subclass must have set its hospital before this
        // runs.
        IllPatRes patRes = getCard();
        if (patRes == null) {
            Logger.log("", "");
            return;
        }
        bindCheckManager.setCheckParams(patRes.id, patRes.hosNewId);
        dialogShow();
        bindCheckManager.request();
        dialogShow();
    }

    /**
     * 创建新的就诊卡
     */
    protected void cardCreate() {
        if (bindNewManager == null) {
            bindNewManager = new BindNewRequest(this);
        }
        IllPatRes patRes = getCard();
        if (patRes == null) {
            Logger.log("", "");
            return;
        }
        bindNewManager.setBindParams(patRes.id, patRes.hosNewId);
        dialogShow();
        bindNewManager.request();
    }

    /**
     * 绑定已有就诊卡到个人
     */
    protected void cardBinding() {
        if (compatBindManager == null) {
            compatBindManager = new CompatBindRequest(this);
        }
        IllPatRes patRes = getCard();
        if (patRes == null) {
            Logger.log("", "");
            return;
        }
        compatBindManager.setCompatParams(patRes.id, patRes.hosNewId);
        dialogShow();
        compatBindManager.request();
    }

    class BindingDialogListener implements DialogCardBinding.OnConfirmListener {

        @Override
        public void onConfirm(int fromType) {
            // These codes match dialog modes 3 and 4, which showBiding opens for the needCreate
            // and needBind results.
            switch (fromType) {
                case 3:// 创建新就诊卡
                    cardCreate();
                    break;
                case 4:// 绑定已有就诊卡
                    cardBinding();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Creates the dialog once, switches it to the mode given by from (1 to 6) and shows it. An
     * unlisted value shows it in whatever mode it was last in. Mode 3 uses the spannable; every
     * other mode uses the plain message.
     */
    private void showBiding(int from, String msg, SpannableString spannable) {

        if (bindingDialog == null) {
            bindingDialog = new DialogCardBinding(this);
            bindingDialog.setListener(new BindingDialogListener());

        }
        switch (from) {
            case 1:// 绑定就诊卡成功
                bindingDialog.showBindSuccess(msg);
                break;
            case 2:// 绑定就诊卡失败
                bindingDialog.showBindFailRetry(msg);
                break;
            case 3:// 需要新建就诊卡
                bindingDialog.showFailWithMessage(spannable);
                break;
            case 4:// 需要绑定就诊卡
                bindingDialog.showBindFail(msg);
                break;
            case 5:// 新建就诊卡成功
                bindingDialog.showNewSuccess(msg);
                break;
            case 6:// 新建就诊卡失败
                bindingDialog.showNewFail(msg);
                break;
            default:
                break;
        }
        bindingDialog.show();
    }

    @Override
    public void onBack(int what, Object obj, String arg1, String arg2) {

        // Every reply closes the progress dialog before it is handled.
        dialogDismiss();
        switch (what) {
            case IllPatRequest.illSuccessCode:// 查询全部就诊人信息
                pats = (List<IllPatRes>) obj;
                // A blank placeholder patient, labelled as the add-new row, is appended after the
                // server's patients, so it is the popup's last row.
                IllPatRes patRe = new IllPatRes();
                patRe.commpatName = "添加新的就诊人";
                pats.add(patRe);
                cardsShow();
                break;
            case BindNewRequest.bindSuccessCode:// 新建就诊卡成功
                UserCommonPatRecord record = (UserCommonPatRecord) obj;
                setUserInfo(record);
                // 显示绑定就诊卡dialog
                showBiding(5, record.compatRecord, null);
                // The message is blanked before super.onBack so the text already shown in the
                // dialog is not passed on.
                arg1 = "";

                break;
            case BindNewRequest.bindFailCode:// 新建就诊卡失败
                showBiding(6, arg1, null);
                // Blanked for the same reason as in the create-success case.
                arg1 = "";
                break;
            case CompatBindRequest.compatSuccessCode:// 绑定就诊卡成功
                UserCommonPatRecord records = (UserCommonPatRecord) obj;
                setUserInfo(records);
                // 显示绑定就诊卡dialog
                showBiding(1, records.compatRecord, null);
                arg1 = "";
                break;
            case CompatBindRequest.compatFailCode:// 绑定就诊卡失败
                showBiding(2, arg1, null);
                arg1 = "";
                break;
            case CardCommpatCheckRequest.checkSuccessCode:// 就诊卡状态
                String result = (String) obj;
                // The result string picks the branch; any other value does nothing.
                if ("success".equals(result)) {
                    ToastUtils.showToast("");
                } else if ("needCreate".equals(result)) {
                    SpannableString spanText = new SpannableString(getResources().getString(
                            R.string.binding_new));
                    // Colours characters 16 to 18 and 21 to 24 of R.string.binding_new with
                    // green_text. The string must be at least 25 characters long, or setSpan
                    // throws IndexOutOfBoundsException.
                    spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_text)),
                            16, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_text)),
                            21, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 显示绑定就诊卡dialog
                    showBiding(3, null, spanText);
                } else if ("needBind".equals(result)) {
                    showBiding(4, getResources().getString(
                            R.string.need_binding), null);
                }
                break;
        }
        super.onBack(what, obj, arg1, arg2);
    }

    /**
     * Calls the subclass hook first. It then copies the record onto the account patient when
     * compatId is the account's default and saves the account back, and onto the first loaded
     * patient whose id equals compatId. record.compatId must be non-null because equals is called
     * on it.
     */
    private void setUserInfo(UserCommonPatRecord record) {
        // 绑定已有
        cardBinding(record);
        // 更新当前用户信息
        String compatId = record.compatId;
        // The account patient is fetched from the application once and kept in user.
        if (user == null) {
            user = baseApplication.getPat();
        }
        if (compatId.equals(user.getDefaultCompatId())) {
            user.getPatRes().setCompatRecord(record);
            // 账户包
            baseApplication.setPat(user);
        }
        // If the patient list was never loaded there is nothing more to update.
        if (pats == null) {
            return;
        }
        for (int i = 0; i < pats.size(); i++) {
            IllPatRes patRe = pats.get(i);
            String patId = patRe.id;
            if (compatId.equals(patId)) {
                patRe.setCompatRecord(record);
                break;
            }
        }
    }

    /**
     * Puts a new patient at the front of both the list and the popup adapter. cards() must have
     * completed first, since pats and the popup are null until then.
     */
    protected void addCard(IllPatRes patRe) {
        pats.add(0, patRe);
        popupOptionIllPat.getAdapter().add(0, patRe);

    }

    private Pat user;

}
