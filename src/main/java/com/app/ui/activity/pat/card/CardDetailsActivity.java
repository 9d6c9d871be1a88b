/*
 * Shows one patient's identity details, passed in as the "bean" extra, and lets the user delete
 * the patient or change the area and relationship on this screen; name, ID card and phone are
 * changed on CardModifyActivity. onCreate shows the fields, then asks for the hospital list. When
 * that list arrives in onBack, setBoundCards fills in hospital names on the bound records and
 * draws their rows, and any match locks the name, ID and phone edits. Network results come back
 * through onBack(int, ...) keyed by request code. Edits saved elsewhere and record changes come
 * back as EventBus tags on the main thread and are copied into the shared patRes before the fields
 * are redrawn.
 */
package com.app.ui.activity.pat.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.dao.address.AddressEntity;
import com.app.net.hospital.registered.HospitalQuery;
import com.app.net.pat.cards.CardModifyRequest;
import com.app.net.pat.cards.DeletePatCardRequest;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.AddressPickerPopup;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.popupview.RelationPopup;
import com.app.ui.tag.IllTag;
import com.app.ui.tag.PatRecordTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改就诊人身份信息
 */
public class CardDetailsActivity extends NormalActionBar implements
        RelationPopup.OnRelationSelectListener {

    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.pat_id_tv)
    TextView patIdTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.location_area_tv)
    TextView locationAreaTv;
    @BindView(R.id.pat_me_tv)
    TextView patMeTv;
    //已绑定卡号的布局容器
    @BindView(R.id.card_id_ll)
    LinearLayout cardIdLl;

    private IllPatRes patRes; //就诊人身份信息

    /**
     * Bound records taken from patRes once the hospital list result arrives; null until then, and
     * the PatRecordTag handler may create or extend it.
     */
    private List<UserCommonPatRecord> userCommonPatRecords;

    /**
     * Kept as text and only parsed to an int when the result for code 300 is posted as the tag
     * count.
     */
    private String patIndex; //就诊人标记位
    /**
     * Set once any bound record matches a hospital in the list; while true, onClik refuses name,
     * ID and phone edits. It is still false before the hospital list has been handled.
     */
    private boolean isHasIlltRecords = false;

    private HospitalQuery hospitalsManager;

    /**
     * Shared by the area and relationship edits; its success result carries a tag that onBack uses
     * to choose the toast.
     */
    private CardModifyRequest modifyManager;
    private DeletePatCardRequest delCardManager;

    /**
     * Both popups are built on first tap and reused after that.
     */
    private AddressPickerPopup mChangeAddressPopwindow;
    private RelationPopup relationshipPopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_details);
        ButterKnife.bind(this);

        setBarColorDel();
        setBarBack();
        setBarTvText(1, "");
        setBarTvText(2, "删除");

        patIndex = getStringExtra("arg0");
        patRes = (IllPatRes) getObjectExtra("bean");
        delCardManager = new DeletePatCardRequest(this);
        modifyManager = new CardModifyRequest(this);

        // Registered before any data loads so that edits posted by CardModifyActivity reach the
        // IllTag handler; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        setData();
        // Bound record rows are not drawn here; they wait for the hospital list result in onBack.
        getHosList();
    }

    public void getHosList() {
        hospitalsManager = new HospitalQuery(this);
        hospitalsManager.request();
    }

    @Override
    protected void option() {
        // The user's own patient entry can't be deleted, so no dialog is shown.
        if (patRes.self) {
            ToastUtils.showToast("本人无法删除");
            return;
        }

        // The confirm dialog is built once and reused; its right option, in onDialogRightOption,
        // runs doRequest.
        if (dialogFunctionSelect == null) {
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setTexts("", "您确定删除就诊人吗？", "", "");
        }

        dialogFunctionSelect.show();
    }

    @Override
    protected void doRequest() {
        // Deletes by patRes.id; onBack closes the progress dialog first when the result arrives.
        delCardManager.setCommpatId(patRes.id);
        delCardManager.request();
        dialogShow();
    }

    private void setData() {
        patNameTv.setText(patRes.commpatName);
        patSexTv.setText(patRes.getPatGender());
        patAgeTv.setText(patRes.getPatAge());
        patPhoneTv.setText(patRes.commpatMobile);
        // The ID card number goes through maskMiddle with 3 and 4 rather than being shown raw.
        patIdTv.setText(MoneyFormatUtil.maskMiddle(patRes.commpatIdcard, 3, 4));
        // A null or empty area or relationship is shown as blank.
        locationAreaTv.setText(TextUtils.isEmpty(patRes.areaName) ? "" : patRes.areaName);
        patMeTv.setText(TextUtils.isEmpty(patRes.relationship) ? "" : patRes.relationship);
    }

    /**
     * 设置绑定记录信息
     */
    private void setBoundCards(List<YyghYyxx> hospitalsList) {
        // Records come from the patient bean; with none, no rows are drawn and the edit lock stays
        // off.
        userCommonPatRecords = patRes.userCommonPatRecords;
        if (userCommonPatRecords == null || userCommonPatRecords.size() == 0) {
            return;
        }

        // A failed hospital query passes null; the empty list skips the naming, so rows are still
        // drawn, but no hospital name is filled in and edits stay unlocked.
        if (hospitalsList == null) {
            hospitalsList = new ArrayList<>();
        }
        // Each record whose bookHosId equals a hospital's yyid gets that hospital's name. For
        // example, with records for hospitals A and B and only A in the list, A is named, B keeps
        // its old name, and the lock turns on.
        for (int i = 0; i < hospitalsList.size(); i++) {
            YyghYyxx hospitalBean = hospitalsList.get(i);
            for (int j = 0; j < userCommonPatRecords.size(); j++) {
                UserCommonPatRecord patBindCard = userCommonPatRecords.get(j);
                if (patBindCard.bookHosId.equals(hospitalBean.yyid)) {
                    patBindCard.bookHosName = hospitalBean.yymc;
                    isHasIlltRecords = true;
                }
            }
        }
        setCommonRecordView(userCommonPatRecords);
    }

    private void setCommonRecordView(List<UserCommonPatRecord> userCommonRecords) {
        if (userCommonRecords == null || userCommonRecords.size() == 0) {
            return;
        }
        for (int i = 0; i < userCommonRecords.size(); i++) {
            UserCommonPatRecord patBindCard = userCommonRecords.get(i);
            // When a root is given, inflate attaches the row and returns cardIdLl itself, so the
            // lookups below search the whole container and return the first matching view.
            View view = LayoutInflater.from(this).inflate(R.layout.item_card_bounds, cardIdLl);

            TextView nameTv = (TextView) view.findViewById(R.id.hos_name_tv);
            TextView cardIDTv = (TextView) view.findViewById(R.id.hos_card_id_tv);

            nameTv.setText(patBindCard.bookHosName);
            cardIDTv.setText(patBindCard.compatRecord);

            // Clearing the ids of the row just filled means the next pass finds only the newly
            // inflated row's views; without this, every lookup would return the first row again.
            nameTv.setId(0);
            cardIDTv.setId(0);
        }
    }

    @OnClick({R.id.pat_name_tv, R.id.pat_id_tv, R.id.pat_phone_tv, R.id.pat_me_tv,
            R.id.pat_card_add_rl, R.id.location_area_tv})
    public void onViewClicked(View view) {
        // The two popups are handled here; every other id goes to onClik, which applies the
        // bound-record lock.
        int id = view.getId();
        switch (view.getId()) {
            case R.id.location_area_tv:
                if (mChangeAddressPopwindow == null) {
                    mChangeAddressPopwindow = new AddressPickerPopup(CardDetailsActivity.this);
                    mChangeAddressPopwindow.setDefaultAddress("", "", "");
                    mChangeAddressPopwindow.setAddressSelectListener(new AddressPickerPopup.AddressSelectListener() {
                        @Override
                        public void onAddressSelected(AddressEntity provinceEntity, AddressEntity cityEntity, AddressEntity areaEntity) {
                            locationAreaTv.setText(provinceEntity.provinceName + "-" + cityEntity.cityName + "-" + areaEntity.areaName);
                            // Picks the most specific non-empty code: area over city over
                            // province. A city or area code only counts if its name is not empty.
                            // For example, province code P, city code C with an empty city name,
                            // and no area code gives P.
                            String mAddressCode = "";
                            if (!TextUtils.isEmpty(provinceEntity.provinceCode)) {
                                mAddressCode = provinceEntity.provinceCode;
                            }

                            if (!TextUtils.isEmpty(cityEntity.cityCode) && !cityEntity.cityName.equals("")) {
                                mAddressCode = cityEntity.cityCode;
                            }

                            if (!TextUtils.isEmpty(areaEntity.areaCode) && !areaEntity.areaName.equals("")) {
                                mAddressCode = areaEntity.areaCode;
                            }

                            // With no code at all, the label still shows the picked names but
                            // nothing is sent.
                            if (TextUtils.isEmpty(mAddressCode)) {
                                return;
                            }
                            modifyManager.modifyAreaCode(patRes.id, mAddressCode);
                            modifyManager.request();
                            dialogShow();
                        }
                    });
                }
                mChangeAddressPopwindow.showAtLocation(locationAreaTv, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.pat_me_tv:
                if (relationshipPopupView == null) {
                    // The chosen relationship comes back through onPopupItemTypeClick.
                    relationshipPopupView = new RelationPopup(CardDetailsActivity.this);
                    relationshipPopupView.setListener(CardDetailsActivity.this);
                }
                relationshipPopupView.showAt(patMeTv, Gravity.BOTTOM);
                break;
            default:
                onClik(id);
                break;
        }
    }


    private void onClik(int id) {
        // Name, ID card and phone can't be changed once a bound record has matched a hospital.
        if (isHasIlltRecords) {
            ToastUtils.showToast("绑定病案号的就诊人无法修改信息");
            return;
        }
        switch (id) {
            case R.id.pat_name_tv:
                // The arg0 values 1, 2 and 3 are the mode CardModifyActivity parses to choose
                // name, ID card or phone editing.
                ActivityNavigator.startActivity(CardModifyActivity.class, "1", patRes);
                break;
            case R.id.pat_id_tv:
                ActivityNavigator.startActivity(CardModifyActivity.class, "2", patRes);
                break;
            case R.id.pat_phone_tv:
                ActivityNavigator.startActivity(CardModifyActivity.class, "3", patRes);
                break;
            case R.id.pat_card_add_rl:
                functionNotOpened();
                break;
        }
    }


    @Override
    public void onDialogLeftOption(String... value) {
        super.onDialogLeftOption(value);
        dialogFunctionSelect.dismiss();
    }

    @Override
    public void onDialogRightOption(String... value) {
        // The right option confirms the deletion.
        doRequest();
        dialogFunctionSelect.dismiss();
    }

    @Override
    public void onBack(int requestCode, Object result, String s, String ss) {
        // Every network result closes the progress dialog first.
        dialogDismiss();
        switch (requestCode) {
            case 300:
                // On code 300 the returned bean replaces patRes, a type 3 tag with patIndex as its
                // count is posted to CardsActivity, and the screen closes.
                patRes = (IllPatRes) result;
                IllTag illTag = new IllTag();
                illTag.setClsName(CardsActivity.class);
                illTag.type = 3;
                illTag.count = NumberUtils.toInt(patIndex);
                EventBus.getDefault().post(illTag);
                s = "";

                finish();
                break;

            case CardModifyRequest.modifySuccessCode:
                // The last argument tells which field was saved: 4 for area, 5 for relationship.
                // Either way, a type 9 tag is posted to CardsActivity.
                if (ss.equals("4")) {
                    ToastUtils.showToast("地区修改成功");
                }
                if (ss.equals("5")) {
                    ToastUtils.showToast("关系修改成功");
                }

                IllTag illTag1 = new IllTag();
                illTag1.setClsName(CardsActivity.class);
                illTag1.type = 9;
                EventBus.getDefault().post(illTag1);
                break;
            case CardModifyRequest.modifyFailCode:
                ToastUtils.showToast("");
                break;
            case HospitalQuery.CODE_HOSPITAL:
                // A hospital list result fills in names on the bound records and draws them.
                setBoundCards((List<YyghYyxx>) result);
                break;
            case HospitalQuery.CODE_HOSPITAL_ALT:
                // The alternate hospital result draws the records with no names matched.
                setBoundCards(null);
                break;

        }
        // The base handler always runs afterward, with an empty last argument.
        super.onBack(requestCode, result, s, "");
    }


    ////////////////////////////EventBus回调/////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag illTag) {
        // Only tags whose class names include this activity are handled.
        if (!illTag.toCompareTag(getClass().getName())) {
            return;
        }

        // Types 4, 5 and 6 are the ones CardModifyActivity posts after saving the name, ID card or
        // mobile. The field is copied into patRes, and setData redraws every field for any type.
        switch (illTag.type) {
            case 4:
                patRes.commpatName = illTag.illRecord.commpatName;
                break;
            case 5:
                patRes.commpatIdcard = illTag.illRecord.commpatIdcard;
                break;
            case 6:
                patRes.commpatMobile = illTag.illRecord.commpatMobile;
                break;
        }
        setData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatRecordTag recordTag) {
        if (!recordTag.toCompareTag(getClass().getName())) {
            return;
        }

        switch (recordTag.type) {
            case 1:
                // Type 1 updates the record number of each record whose bookHosId matches the
                // tag's record; with no records yet, the tag's record becomes the first entry.
                if (userCommonPatRecords != null && userCommonPatRecords.size() != 0) {
                    for (int i = 0; i < userCommonPatRecords.size(); i++) {
                        UserCommonPatRecord record = userCommonPatRecords.get(i);
                        if (record.bookHosId.equals(recordTag.patRecord.bookHosId)) {
                            record.compatRecord = recordTag.patRecord.compatRecord;
                        }
                        // Writes back the same object, so only the updated field changes in the
                        // list.
                        userCommonPatRecords.set(i, record);
                    }
                } else {
                    if (userCommonPatRecords == null) {
                        userCommonPatRecords = new ArrayList<>();
                    }
                    userCommonPatRecords.add(recordTag.patRecord);
                }
                // Rows are inflated into cardIdLl from the current list.
                setCommonRecordView(userCommonPatRecords);
                break;
        }
    }

    @Override
    public void onPopupItemTypeClick(int type, String string) {
        // The label changes before the request is sent; the result arrives in onBack as
        // modifySuccessCode or modifyFailCode.
        patMeTv.setText(string);
        modifyManager.modifyRelationship(patRes.id, string);
        modifyManager.request();
        dialogShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
