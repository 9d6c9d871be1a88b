/*
 * Shows one department's bookable schedule at a hospital and lets the user pick a time slot and
 * then a number. onCreate reads the hospital and department ids from the intent, and doRequest
 * asks DeptWorkQuery for the schedule. The result arrives in onBack, which fills the header and
 * the list. Tapping a slot that still has numbers triggers a NumberQuery, whose answer opens a
 * popup. Picking a number there sends the accumulated RegisteredOrderData to
 * RegisterConfirmActivity. orderData is the state shared along this path and is filled in step by
 * step.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.DeptWorkQuery;
import com.app.net.hospital.registered.NumberQuery;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.WsScheme;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.registered.DeptNumberAdapter;
import com.app.ui.bean.RegisteredOrderData;
import com.app.ui.popupview.TimePopupWindow;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

// 科室预约
public class RegisterDeptActivity extends NormalActionBar implements AdapterView.OnItemClickListener {
	@BindView(R.id.dept_iv)
	ImageView deptIv;
	@BindView(R.id.dept_type_tv)
	TextView deptTypeTv;
	@BindView(R.id.dept_hos_name_tv)
	TextView deptHosNameTv;
	@BindView(R.id.dept_name_tv)
	TextView deptNameTv;
	@BindView(R.id.lv)
	ListView lv;
	private DeptNumberAdapter adapter;
	private DeptWorkQuery deptWorkManager;
	@BindView(R.id.dept_goods_tv)
	TextView deptGoodsTv;
	private TimePopupWindow numbersPopupView;
	private NumberQuery numbrsManager;
	/**
	 * Built in onCreate and filled by setDoc, onItemClick and the popup listener. By the time it
	 * is sent to the confirm screen, both bookScheme and bookNum have been set.
	 */
	private RegisteredOrderData orderData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_dept, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "科室");// 设置标题

		// list
		adapter = new DeptNumberAdapter();
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		// manager
		String hosId = getStringExtra("arg0");
		String hosDeptId = getStringExtra("arg1");
		orderData = new RegisteredOrderData();
		orderData.hosId = hosId;
		orderData.deptId = hosDeptId;

		deptWorkManager = new DeptWorkQuery(this);
		deptWorkManager.setHosAndDept(hosId, hosDeptId);

		numbrsManager = new NumberQuery(this);
		// request
		doRequest();
	}

	@Override
	protected void doRequest() {
		deptWorkManager.request();
	}

	public void setDoc(YyghYyysVo doctor) {
		// type
		deptTypeTv.setText("普通号");
		// hos & dept
		String hosName = doctor.yymc;
		// Empty or null names are replaced by a fixed fallback text, and that same text is stored
		// in orderData, so the order carries exactly what the header shows.
		if (TextUtils.isEmpty(hosName)) {
			hosName = "暂无";
		}
		String deptName = doctor.ksmc;
		if (TextUtils.isEmpty(deptName)) {
			deptName = "暂无";
		}
		deptHosNameTv.setText(hosName);
		deptNameTv.setText(deptName);
		orderData.hosName = hosName;
		orderData.deptName = deptName;
		// img
		ImageLoader.loadImage(this, "", R.mipmap.dept, deptIv);
		// goods
		deptGoodsTv.setText("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WsScheme data = (WsScheme) adapter.getItem(position);
		// Slots whose remaining count is missing or at most zero are rejected with a toast. For
		// example, a numremain of "0" stops here and no number query is sent.
		if (data.numremain == null || Integer.parseInt(data.numremain) <= 0) {
			ToastUtils.showToast("该时段的号源已满");
			return;
		}
		orderData.bookScheme = data;
		String time = data.getTime();
		// The schedule id is passed as a string built by concatenation. dialogShow comes before
		// the request so a waiting dialog covers the query, and both number outcomes in onBack
		// dismiss it.
		numbrsManager.setHosSchAmpm(data.orgid, "" + data.schid, data.ampm);
		dialogShow();
		numbrsManager.request(time);
	}

	// ///////////////响应////////////////////////
	@Override
	public void onBack(int method, Object data, String message, String secondMessage) {
		// Case 300 carries the page's schedule. Both NumberQuery codes close the waiting dialog,
		// but only CODE_NUMBER goes on to open the popup. Any other code marks the page load as
		// failed. The base handler runs afterwards in every case, with an empty second message.
		switch (method) {
		case 300: // 成功
			YyghYyysVo hospitalData = (YyghYyysVo) data;
			setDoc(hospitalData);
			List<WsScheme> list = hospitalData.getWsSchemes();
			adapter.setData(list);
			loadingSucceed();
			break;
		// number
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

	class DeptNumberSelectListener implements TimePopupWindow.OnNumberSelectedListener {
		@Override
		public void onSelected(WsResNum numberData) {
			orderData.bookNum = numberData;
			ActivityNavigator.startActivity(RegisterConfirmActivity.class, orderData);
		}
	}

	private void optionTime(List<WsResNum> list, String time) {
		// The popup and its listener are created once and then reused. Each call only refreshes
		// the time label and the number list before showing the popup at the bottom of the list
		// view.
		if (numbersPopupView == null) {
			numbersPopupView = new TimePopupWindow(this);
			DeptNumberSelectListener listener = new DeptNumberSelectListener();
			numbersPopupView.setListener(listener);
		}
		numbersPopupView.setTime(time);
		numbersPopupView.setNumbers(list);
		numbersPopupView.showAt(lv, Gravity.BOTTOM);
	}
}
