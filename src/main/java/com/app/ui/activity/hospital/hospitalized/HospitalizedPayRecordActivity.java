/*
 * Lists the hospital payment records for the patient passed in as PayHospitalData. The header
 * shows the same data as an inflated list header. The query uses the hospital id from that data
 * but the id card of the application's current patient, not the data's patIdcard. doRequest sends
 * the request, and onBack feeds the result into HosPayRecordAdapter.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospitalized.HospitalizedPayRecordTask;
import com.app.net.res.hospital.hospitalized.HospitalizedPayRecordRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.hospitalized.HosPayRecordAdapter;
import com.app.ui.bean.PayHospitalData;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

public class HospitalizedPayRecordActivity extends NormalActionBar {
	@BindView(R.id.lv) RefreshMoreList lv;
	
	private HosPayRecordAdapter adapter;
	/**
	 * Payment-record request, configured once in onCreate and reused by doRequest for retries.
	 */
	private HospitalizedPayRecordTask manger;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitalized_pay_record, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "缴费记录");
		
		PayHospitalData payData = (PayHospitalData) getObjectExtra("bean");
		setPatMsg(payData);
		
		manger = new HospitalizedPayRecordTask(this);
		// The id card comes from the application-level patient, not from payData.
		String idCard = baseApplication.getPat().getPatIdcard();
		manger.setParams(payData.hosId, idCard);
		adapter = new HosPayRecordAdapter();
		lv.setAdapter(adapter);
		
		doRequest();
	}
	
	@Override protected void doRequest() {
		manger.request();
	}
	
	private void setPatMsg(PayHospitalData payData) {
		// Inflated without a parent and attached as the list header, so it scrolls with the
		// records.
		View view = LayoutInflater.from(this).inflate(R.layout.item_hospitalized_pay_record_head, null);
		TextView nameTv = (TextView) view.findViewById(R.id.pat_name_tv);
		TextView deptTv = (TextView) view.findViewById(R.id.pat_dept_tv);
		TextView bedTv = (TextView) view.findViewById(R.id.pat_bed_tv);
		TextView illNumTv = (TextView) view.findViewById(R.id.pat_ill_number_tv);
		TextView hosTimeTv = (TextView) view.findViewById(R.id.pat_hos_time_tv);
		
		nameTv.setText(payData.patName);
		deptTv.setText("科室：" + payData.deptName);
		bedTv.setText("床位号：" + payData.bedId);
		illNumTv.setText("病案号：" + payData.medCardNo);
		hosTimeTv.setText("入院时间：" + payData.beginTime);
		
		lv.addHeaderView(view);
	}

	@Override public void onBack(int tag, Object data, String msg, String params) {
		switch (tag) {
		// Tag 300 is the successful record response.
		case 300:
			HospitalizedPayRecordRes recordRes = (HospitalizedPayRecordRes) data;
			// A null result is replaced by a new empty response, so the adapter gets whatever its
			// paymentrecord holds instead of the screen failing.
			recordRes = recordRes == null ? new HospitalizedPayRecordRes() : recordRes;
			adapter.setData(recordRes.paymentrecord);
			loadingSucceed();
			break;
		default:
			loadingFailed();
			break;
		}
		// Unlike the details screen, the original params go to the base class.
		super.onBack(tag, data, msg, params);
	}
	
}
