/*
 * Collects a new patient's name, ID card number and phone, obtains an SMS code, and submits the
 * patient once the code checks out. onCreate loads the existing patients so their ID numbers can
 * reject duplicates. The TimeButton calls doCodeRequest, which remembers the phone and requests a
 * code; onBack caches the cid from that reply in CacheKey. option() validates through getReq and
 * sends cid and code to CheckCodeTask; when the check passes, onBack rebuilds the request with
 * getReq and submits AddPatCardsRequest. On success, sendEvent posts the new patient over EventBus
 * and the activity finishes.
 */
package com.app.ui.activity.pat.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.code.AddPatCardsGetCodeTask;
import com.app.net.code.CheckCodeTask;
import com.app.net.pat.cards.AddPatCardsRequest;
import com.app.net.pat.cards.IllPatRequest;
import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.res.other.code.CodeRegisterResult;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.consult.ConsultQuickActivity;
import com.app.ui.activity.hospital.ill.EyeIllFundusActivity;
import com.app.ui.activity.hospital.ill.EyeIllTraumaActivity;
import com.app.ui.activity.hospital.plus.PlusApplyActivity;
import com.app.ui.activity.hospital.registered.RegisterConfirmActivity;
import com.app.ui.tag.IllTag;
import com.app.ui.view.TimeButton;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加就诊人信息，验证码
 */
public class CardAddActivity extends NormalActionBar implements
		TimeButton.CodeRequestListener {
	@BindView(R.id.pat_name_et)
	EditText patNameEt;
	@BindView(R.id.pat_idcard_et)
	EditText patIdcardEt;

	@BindView(R.id.pat_age_tv)
	TextView patAgeTv;
	@BindView(R.id.pat_age_lt)
	LinearLayout patAgeLt;

	@BindView(R.id.pat_sex_tv)
	TextView patSexTv;
	@BindView(R.id.pat_sex_lt)
	LinearLayout patSexLt;

	@BindView(R.id.pat_phone_et)
	EditText patPhoneEt;
	@BindView(R.id.pat_code_et)
	EditText patCodeEt;
	@BindView(R.id.register_code_btn)
	TimeButton registerCodeBtn;
	@BindView(R.id.pat_age_line)
	View line;
	private IllPatRes patRes;
	private AddPatCardsGetCodeTask getCodeManager;// 获取验证码
	private AddPatCardsRequest addPatCardsManager;// 添加就诊人
	private IllPatRequest illPatsManager;// 获取就诊人信息数据
	private CheckCodeTask checkCodeManager;// 验证
	/**
	 * Trimmed phone from the last code request. getReq refuses to submit unless the phone field
	 * equals it, so changing the number after requesting a code forces a new code.
	 */
	private String inputPhone;// 验证码用手机号
	/**
	 * ID numbers of the patients returned by IllPatRequest, filled in onBack. Until that reply
	 * arrives the list is empty, so the duplicate checks in getReq and onTextChanged let every
	 * number through.
	 */
	private List<String> idCardList = new ArrayList<String>();
	private CodeRegisterResult codeResult;// 注册结果
	/**
	 * Read from the arg0 extra in onCreate and switched on in sendEvent; CardBindingActivity
	 * passes "3" or "4".
	 */
	private String type;// 0:无跳转~~1:就诊卡跳转~~2:快速咨询跳转~~3:挂号跳转~~4:预约查询跳转

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_add, true);

		setBarColor();
		setBarBack();

		setBarTvText(1, "");
		setBarTvText(2, "完成");

		ButterKnife.bind(this);
		type = getStringExtra("arg0");
		initview();
		illPatsManager = new IllPatRequest(this);
		checkCodeManager = new CheckCodeTask(this);
		// Starts the patient query; onBack fills idCardList from the reply and ends the loading
		// state.
		doRequest();
	}

	private void initview() {

		patNameEt.setOnFocusChangeListener(new FocusListener());
		patIdcardEt.setOnFocusChangeListener(new FocusListener());
		patPhoneEt.setOnFocusChangeListener(new FocusListener());

		patIdcardEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());

		registerCodeBtn.setStyle("",
				-6710887, R.drawable.bg_9_border);
		// Registers this activity as the TimeButton's CodeRequestListener, so pressing the button
		// calls doCodeRequest.
		registerCodeBtn.setListener(this);
	}

	@Override
	protected void doRequest() {
		illPatsManager.request();
	}

	@Override
	protected void option() {
		// On a null return, getReq has already shown a toast for the first field that failed.
		AddPatCardsReq req = getReq();
		if (req == null) {
			return;
		}
		// Only cid and captcha are checked here; the result comes back to onBack as the pass or
		// fail case.
		checkCodeManager.setCheckCodeInfo(req.cid, req.captcha);
		checkCodeManager.request();
	}

	/**
	 * Checks run in a fixed order: name, ID card, duplicate ID, phone, cached cid, code, and phone
	 * unchanged since the code request. The first failure shows a toast and returns null. Only
	 * name, ID number, cid and captcha are copied into the request. The method runs twice per
	 * submission, before the code check and again after it passes, so the fields are read afresh
	 * each time.
	 */
	public AddPatCardsReq getReq() {
		AddPatCardsReq req = new AddPatCardsReq();

		// 检查name
		String name = patNameEt.getText().toString();
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToast("");
			return null;
		} else {
			req.commpatName = name;
		}

		// 检查idcard
		String idcard = patIdcardEt.getText().toString();
		boolean isCard = IdCardUtils.isIdCard(idcard);
		if (!isCard) {
			ToastUtils.showToast("");
			return null;
		}
		// Matching is exact string equality against idCardList.
		if (idCardList.contains(idcard)) {
			ToastUtils.showToast("该证件号已添加");
			return null;
		} else {
			req.commpatIdcard = idcard;
		}

		// 检查手机号
		String phone = patPhoneEt.getText().toString();
		boolean isPhone = MoneyFormatUtil.isPhoneNumber(phone);
		if (!isPhone) {
			ToastUtils.showToast("请输入正确的手机号");
			return null;
		}

		// 检查cid
		String cid = CacheKey.get(CacheKey.CODE_CID);
		// onBack puts the cid in the cache when a code request succeeds; without one, submission
		// stops here.
		if (TextUtils.isEmpty(cid)) {
			ToastUtils.showToast("");
			return null;
		} else {
			req.cid = cid;
		}

		// 检查验证码
		String code = patCodeEt.getText().toString();
		if (TextUtils.isEmpty(code)) {
			ToastUtils.showToast("");
			return null;
		}
		// For example, requesting a code for one number and then editing the field to another
		// number fails here even if the code is correct.
		if (!phone.equals(inputPhone)) {
			ToastUtils.showToast("");
			return null;
		} else {
			req.captcha = code;
		}
		return req;
	}

	@Override
	public void onBack(int what, Object obj, String arg1, String arg2) {
		// Every reply, including the patient query, closes the progress dialog first.
		dialogDismiss();
		switch (what) {
		case 1682:// 验证码校验通过
			if (addPatCardsManager == null) {
				addPatCardsManager = new AddPatCardsRequest(this);
			}
			// The request is rebuilt from the current fields, not reused from option().
			addPatCardsManager.submitAddCards(getReq());
			addPatCardsManager.request();
			// Reopens, for the add request, the progress dialog that the top of this method
			// closed.
			dialogShow();
			break;
		case 1683:// 验证码校验失败
			ToastUtils.showToast("");
			break;
		case IllPatRequest.illSuccessCode:// 查询就诊人成功
			loadingSucceed();
			List<IllPatRes> pats = (List<IllPatRes>) obj;

			for (int i = 0; i < pats.size(); i++) {
				IllPatRes patRe = pats.get(i);
				idCardList.add(patRe.commpatIdcard);
			}
			break;
		case IllPatRequest.illFailCode:// 查询就诊人失败
			loadingFailed();
			break;
		case AddPatCardsGetCodeTask.ADD_PAT_TASK_ID:// 获取验证码成功
			codeResult = (CodeRegisterResult) obj;
			// Cached so getReq can attach it to the check and add requests.
			CacheKey.put(CacheKey.CODE_CID, (Object) codeResult.cid);
			break;
		case AddPatCardsRequest.addSuccessCode:// 添加卡成功
			patRes = (IllPatRes) obj;
			sendEvent(patRes);// 事件总线返回添加的患者
			finish();
			break;
		default:
			break;
		}
		// The base handler runs for every code after the cases above.
		super.onBack(what, obj, arg1, arg2);
	}

	@Override
	public boolean doCodeRequest() {
		// The number is stored before validation, so even a refused request replaces the phone
		// that getReq compares against.
		inputPhone = patPhoneEt.getText().toString().trim();
		boolean isPhone = MoneyFormatUtil.isPhoneNumber(inputPhone);
		if (!isPhone) {
			ToastUtils.showToast("请输入正确的手机号");
			// Returning false reports to the TimeButton that no code was requested.
			return false;
		} else {
			if (getCodeManager == null) {
				getCodeManager = new AddPatCardsGetCodeTask(this);
			}
			getCodeManager.setMobile(inputPhone);
			getCodeManager.request();
			// The dialog is closed by onBack when the reply arrives.
			dialogShow();
		}
		return true;
	}

	/**
	 * Left-aligns a field while it has focus and right-aligns it when focus leaves, but only if it
	 * holds non-blank text; an empty field stays left-aligned.
	 */
	class FocusListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText et = (EditText) v;
			// 得到焦点
			if (hasFocus) {
				et.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			}
			// 失去焦点
			if (!hasFocus && et.getText().toString().trim().length() > 0) {
				et.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			}
		}

	}

	@Override
	protected void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		String idCard = s.toString();
		boolean isIdCard = IdCardUtils.isIdCard(s.toString());
		// Any text that is not a valid ID number, including partial input, hides the age row, the
		// sex row and their divider.
		if (!isIdCard) {
			patAgeLt.setVisibility(View.GONE);
			patSexLt.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			return;
		}
		line.setVisibility(View.VISIBLE);
		patAgeLt.setVisibility(View.VISIBLE);
		patSexLt.setVisibility(View.VISIBLE);
		patAgeTv.setText("" + IdCardUtils.getAge(s.toString()));
		patSexTv.setText(IdCardUtils.getGender(s.toString()));
		// This only warns; getReq is what blocks the duplicate.
		if (idCardList.contains(idCard)) {
			ToastUtils.showToast("该证件号已添加");
		}
	}

	/**
	 * Posts two IllTag events of type 1 that carry the new patient. The first targets the screen
	 * chosen by type; "0" or any unlisted value leaves its class null. The second targets the
	 * trauma, fundus and plus-apply screens regardless of type.
	 */
	public void sendEvent(IllPatRes patRes) {

		IllTag tag = new IllTag();

		// 1:就诊卡跳转~~2:快速咨询跳转~~3:挂号跳转
		Class<?> pClass = null;
		switch (type) {
		case "0":
			break;
		case "1":
			pClass = CardsActivity.class;
			break;
		case "2":
			pClass = ConsultQuickActivity.class;
			break;
		case "3":
			pClass = RegisterConfirmActivity.class;
			break;
		case "4":// 预约查询跳转
			pClass = HospitaliPatQueryActivity.class;
			break;
		}
		tag.setClsName(pClass);
		tag.illRecord = patRes;
		tag.type = 1;
		EventBus.getDefault().post(tag);
		IllTag tagEye = new IllTag();
		tagEye.setClsName(EyeIllTraumaActivity.class, EyeIllFundusActivity.class,PlusApplyActivity.class);
		tagEye.type = 1;
		tagEye.illRecord = patRes;
		EventBus.getDefault().post(tagEye);
	}

}
