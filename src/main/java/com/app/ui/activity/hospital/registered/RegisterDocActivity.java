/*
 * Shows one doctor's profile and schedule, grouped in an expandable list, and lets the user book a
 * numbered slot. initData reads the hospital and doctor ids, configures DocWorkQuery and starts
 * the request. onBack then fills the profile, loads the groups and expands all of them. Choosing a
 * child slot that still has numbers records its scheme and department in orderData and runs
 * NumberQuery. The returned numbers appear in a popup, and choosing one opens
 * RegisterConfirmActivity with orderData. Unlike the department flow, the department here comes
 * from the chosen slot rather than from the intent.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.DocWorkQuery;
import com.app.net.hospital.registered.NumberQuery;
import com.app.net.res.hospital.registered.GhHisSchemeVo;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.WsScheme;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.registered.DeptDocNumberAdapter;
import com.app.ui.bean.RegisteredOrderData;
import com.app.ui.popupview.TimePopupWindow;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterDocActivity extends NormalActionBar implements ExpandableListView.OnChildClickListener {
	@BindView(R.id.doc_iv)
	ImageView docIv;
	@BindView(R.id.doc_name_tv)
	TextView docNameTv;
	@BindView(R.id.doc_hos_tv)
	TextView docHosTv;
	@BindView(R.id.doc_dept_tv)
	TextView docDeptTv;
	@BindView(R.id.lv)
	ExpandableListView lv;
	@BindView(R.id.doc_goods_tv)
	TextView docGoodsTv;
	private DocWorkQuery docWorkManager;
	private DeptDocNumberAdapter adapter;
	private TimePopupWindow numbersPopupView;
	private NumberQuery numbrsManager;
	/**
	 * Holds the booking as it is assembled: ids come from the intent, names from setDoc, the
	 * scheme and department from onChildClick, and the number from the popup.
	 */
	private RegisteredOrderData orderData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_doc, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "医生");// 设置标题

		// list
		adapter = new DeptDocNumberAdapter();
		lv.setAdapter(adapter);
		lv.setOnChildClickListener(this);

		initData();
	}

	public void initData() {
		// manager
		String hosId = getStringExtra("arg0");
		String hosDocId = getStringExtra("arg1");

		orderData = new RegisteredOrderData();
		orderData.docId = hosDocId;
		orderData.hosId = hosId;

		docWorkManager = new DocWorkQuery(this);
		docWorkManager.setDocAndHos(hosDocId, hosId);
		numbrsManager = new NumberQuery(this);
		// bind
		findViewById(R.id.doc_consult_tv).setOnClickListener(this);
		// request
		doRequest();
	}

	@Override
	protected void doRequest() {
		docWorkManager.request();
	}

	/**
	 * Reacts to every id the same way, by showing a fixed toast.
	 */
	@Override
	protected void onClick(int id) {
		// 在线问诊
		ToastUtils.showToast("在线问诊");
	}

	public void setDoc(YyghYyysVo doctor) {
		// name
		String name = doctor.ysxm;
		String pos = doctor.yszc;
		// Name and title are combined into one formatted line only when both are present.
		// Otherwise the bare name is shown, and it may be empty.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pos)) {
			Spanned spanned = MoneyFormatUtil.formatNameTitle(name, pos, null);
			docNameTv.setText(spanned);
		} else {
			docNameTv.setText(name);
		}
		// hos & dept
		docHosTv.setText(doctor.yymc);
		docDeptTv.setText(doctor.ksmc);
		// img
		ImageLoader.loadImage(this, doctor.yszpwjm, R.mipmap.default_head_doc, docIv);
		// goods
		String goods = doctor.ysjs;
		// Only null gets the fallback text; an empty string is shown as it is.
		if (goods == null) {
			goods = "暂未填写";
		}
		docGoodsTv.setText(goods);
		orderData.docName = name;
		orderData.hosName = doctor.yymc;
	}

	// //////////////////响应////////////////////////////////
	@Override
	public void onBack(int method, Object data, String message, String secondMessage) {
		switch (method) {
		case 300: // 成功
			YyghYyysVo hospitalData = (YyghYyysVo) data;
			List<GhHisSchemeVo> list = hospitalData.getDeptSchemeList();
			// A missing scheme list is replaced by an empty one, so the adapter and the expand
			// loop below always receive a list.
			if (list == null) {
				list = new ArrayList<GhHisSchemeVo>();
			}
			setDoc(hospitalData);
			adapter.setSchemes(list);
			// Every group is expanded so that all slots are visible without tapping a header. This
			// loop must come after setSchemes, because getGroupCount reads the new data.
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				lv.expandGroup(i);
			}
			loadingSucceed();
			break;
		case NumberQuery.CODE_NUMBER:
			dialogDismiss();
			optionTime((List<WsResNum>) data, secondMessage);
			break;
		case NumberQuery.CODE_NUMBER_ALT:
			dialogDismiss();
			break;
		default:
			loadingFailed();
			break;
		}

		super.onBack(method, data, message, "");
	}

	// ///////////////////////////////////////选择////////////////////////////
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		WsScheme sch = (WsScheme) adapter.getChild(groupPosition, childPosition);
		// For a full slot the method still returns true, which reports the click as handled to the
		// ExpandableListView.
		if (sch.numremain == null || Integer.parseInt(sch.numremain) <= 0) {
			ToastUtils.showToast("该时段的号源已满");
			return true;
		}
		orderData.bookScheme = sch;
		// The department is taken from the chosen slot, because the intent for this screen
		// supplies no department id.
		orderData.deptId = sch.deptid;
		orderData.deptName = sch.deptname;
		String time = sch.getTime();
		numbrsManager.setHosSchAmpm(sch.orgid, "" + sch.schid, sch.ampm);
		dialogShow();
		numbrsManager.request(time);
		return true;
	}

	class DocNumberSelectListener implements TimePopupWindow.OnNumberSelectedListener {
		@Override
		public void onSelected(WsResNum numberData) {
			orderData.bookNum = numberData;
			ActivityNavigator.startActivity(RegisterConfirmActivity.class, orderData);
		}
	}

	private void optionTime(List<WsResNum> list, String time) {
		// The popup is created on first use and reused afterwards, so the listener is attached
		// only once.
		if (numbersPopupView == null) {
			numbersPopupView = new TimePopupWindow(this);
			DocNumberSelectListener listener = new DocNumberSelectListener();
			numbersPopupView.setListener(listener);
		}
		numbersPopupView.setTime(time);
		numbersPopupView.setNumbers(list);
		numbersPopupView.showAt(lv, Gravity.BOTTOM);
	}
}
