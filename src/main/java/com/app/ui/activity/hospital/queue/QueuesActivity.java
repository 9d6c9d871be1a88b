/*
 * Lists queue call entries for one patient passed in the "bean" extra and lets the user turn a
 * reminder on or off for each row. doRequest asks CallInfoQuery for the patient's hospital and ID
 * number, and the list reply fills QueueAdapter. Row toggles reach ItemRemindListener, which
 * stores the row index and entry: switching off asks for confirmation, and the right option calls
 * disableRemind, while switching on opens DaysPopup, whose confirmation calls enableRemind.
 * QueuesRemindCall replies then update that stored row using remindDays and selectIndex, so those
 * fields must not change between a request and its reply.
 */
package com.app.ui.activity.hospital.queue;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.queues.CallInfoQuery;
import com.app.net.hospital.queues.QueuesRemindCall;
import com.app.net.res.hospital.queues.CallInfo;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.hospital.QueueAdapter;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.popupview.DaysPopup;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class QueuesActivity extends NormalActionBar{
	@BindView(R.id.lv)
	ListView lv;
	private QueueAdapter adapter;
	private DaysPopup popupOptionDays;
	private QueuesRemindCall setRemindManager;
	private IllPatRes pat;
	/**
	 * Day count chosen in the popup, kept as a string until a successful "open" reply applies it
	 * to the row.
	 */
	private String remindDays;
	/**
	 * Index of the row whose reminder is being changed, with callInfo holding that row's entry.
	 */
	private int selectIndex;
	private CallInfo callInfo;
	private CallInfoQuery listManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_queues, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		setBarTvText(1, "排队叫号");
		// The patient is required: doRequest and both reminder calls read pat without a null
		// check.
		pat= (IllPatRes) getObjectExtra("bean");
		adapter= new QueueAdapter(this);
		lv.setAdapter(adapter);
		adapter.setRemindListener(new ItemRemindListener());
		setRemindManager= new QueuesRemindCall(this);
		doRequest();
	}
	@Override
	protected void doRequest()
	{
		// Created once and reused, so retries from the loading view call the same query object.
		if (listManager == null) {
			listManager = new CallInfoQuery(this);
		}
		listManager.setHosAndIdcard(pat.hosId,pat.commpatIdcard);
		listManager.request();
	}

	@Override
	public void onBack(int action, Object data, String errorCode, String errorInfo)
	{
		switch (action) {
			case CallInfoQuery.CODE_LIST:
				List<CallInfo>list=(List<CallInfo>)data;
				adapter.setData(list);
				loadingSucceed();
				break;
			case CallInfoQuery.CODE_LIST_ALT:
				loadingFailed();
				break;
			case QueuesRemindCall.CODE_REMIND:
				// errorInfo carries "open" or "close" to tell which reminder change succeeded;
				// other values leave the adapter unchanged but still close the progress dialog.
				if(errorInfo.equals("open")){
					adapter.setRemindNum(true, remindDays, selectIndex);
				}
				if(errorInfo.equals("close")){
					adapter.setRemindNum(false, null, selectIndex);
				}
				dialogDismiss();
				break;
			case QueuesRemindCall.CODE_REMIND_ALT:
				// A failed change resets the adapter state, and errorInfo is replaced so
				// super.onBack receives this text instead of the server's.
				adapter.setRemindSuppressed(false);
				errorInfo="提醒修改失败";
				dialogDismiss();
				break;
		}
		super.onBack(action, data, errorCode, errorInfo);
	}

	private void cancelWarn()
	{
		// The dialog is built once, and later calls reuse it with the same texts and colors.
		if(dialogFunctionSelect==null){
			dialogFunctionSelect=new DialogFunctionSelect(this);
			dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
			dialogFunctionSelect.setTexts("提示","是否取消提醒？", "取消", "确认");
			dialogFunctionSelect.setCountGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
			dialogFunctionSelect.setCountColor(0xff666666);
			dialogFunctionSelect.setButtonColors(0xff999999, 0xffff4859);
		}
		dialogFunctionSelect.show();
	}
	@Override
	public void onDialogLeftOption(String... args)
	{
		super.onDialogLeftOption(args);
		// The left option is the cancel button, so the reminder stays on and the adapter is reset.
		adapter.setRemindSuppressed(false);
	}

	@Override
	public void onDialogRightOption(String... args)
	{
		super.onDialogRightOption(args);
		// Uses callInfo stored by ItemRemindListener, so it acts on the row the user toggled.
		setRemindManager.disableRemind(pat.hosId,callInfo.deptid,callInfo.docid,pat.commpatIdcard,callInfo.visitdate);
		setRemindManager.request();
		dialogShow();
	}
	private void showPopupView(int defVal) {
		if(popupOptionDays==null){
			popupOptionDays = new DaysPopup(this);
			popupOptionDays.setListener(new DaysSelectListener());
		}
		popupOptionDays.setValue(defVal);
		popupOptionDays.showInContent(Gravity.BOTTOM);
	}
	class ItemRemindListener implements QueueAdapter.OnRemindChangeListener {

		@Override
		public void onRemindChanged(boolean newStatue, int index) {
			selectIndex=index;
			callInfo= adapter.getData().get(index);
			if(callInfo.isHaveRemind()&& !newStatue){
				cancelWarn();
			}else {
				int before=NumberUtils.toInt(callInfo.beforenum,0)-1;
				if(before<1){
					ToastUtils.showToast("马上到您！");
					return;
				}
				showPopupView(before);
			}
		}
	}
	class DaysSelectListener implements DaysPopup.OnDaysConfirmListener {

		@Override
		public void onDaysConfirmed(boolean confirmed, int value) {
			// Guards against a confirmation arriving before any row was toggled.
			if(callInfo==null){
				return;
			}
			if(!confirmed){
				adapter.setRemindSuppressed(false);
				return;
			}
			// A value below 1 returns without a request and without resetting the adapter.
			if(value<1){//出错了直接退出
				return;
			}
			// Stored before the request so a successful "open" reply can show it; for example 3
			// becomes "3".
			remindDays=value+"";
			setRemindManager.enableRemind(pat.hosId, callInfo.deptid, callInfo.docid, pat.commpatIdcard, pat.patId, callInfo.visitdate,callInfo.ghnumber,value+"");
			setRemindManager.request();
			dialogShow();
		}
	}
}
