/*
 * Shows one inpatient's admission details and the itemized charges for a single chosen day, and
 * lets the user step that day backward or forward. onCreate reads the IllPatRes extra and calls
 * doRequest, which runs HospitalizedInfoTask first because priceManager is still null. The info
 * result reaches onBack, which calls setMsg to fill the header and the shared payHospitalData and
 * to set up the calendar at yesterday. onBack then creates priceManager and queries yesterday's
 * charges. Each charge result resets the shown day from its params and flattens the cost groups
 * into the adapter. AmountTag events from EventBus, registered in onCreate and unregistered in
 * onDestroy, add to the shown prepaid total.
 */
package com.app.ui.activity.hospital.hospitalized;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.hospitalized.HospitalizedInfoTask;
import com.app.net.hospitalized.HospitalizedPriceTask;
import com.app.net.res.hospital.hospitalized.CostList;
import com.app.net.res.hospital.hospitalized.HospitalizedPriceRes;
import com.app.net.res.hospital.hospitalized.Hzzyxx;
import com.app.net.res.hospital.hospitalized.MaincostList;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.hospitalized.ChargeDetailsAdapter1;
import com.app.ui.bean.PayHospitalData;
import com.app.ui.tag.AmountTag;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalizedDetailsActivity extends NormalActionBar {
	@BindView(R.id.pat_name_tv) TextView patNameTv;
	@BindView(R.id.pat_msg_tv) TextView patMsgTv;
	@BindView(R.id.pat_hospitalized_time_tv) TextView patHospitalizedTimeTv;//入院时间
	@BindView(R.id.charge_total_tv) TextView chargeTotalTv;//总计费用
	@BindView(R.id.charge_total_prepay_tv) TextView chargeTotalPrepayTv;//共交预缴金
	@BindView(R.id.charge_total_balance_tv) TextView chargeTotalBalanceTv;//预缴金余额
	@BindView(R.id.time_tv) TextView timeTv;
	@BindView(R.id.lv) RecyclerView lv;

	private ChargeDetailsAdapter1 adapter;
	/**
	 * Shared payload for the pay and pay-record screens: setMsg fills the admission fields, and
	 * onClick adds the patient identity just before navigating.
	 */
	PayHospitalData payHospitalData = new PayHospitalData();
	private String totalcost;
	/**
	 * Stays null until setMsg runs, so restTime and setEndTime can only work after the info
	 * request has succeeded.
	 */
	private Calendar calendar;
	/**
	 * Prepaid total: seeded from payamount in setMsg, then increased by each matching AmountTag
	 * event.
	 */
	private double price;
	/**
	 * Yesterday's date formatted with DATE_PATTERN; the forward button stops when the shown day
	 * equals it.
	 */
	private String endTime;
	/**
	 * First 10 characters of the admission time; the back button stops when the shown day equals
	 * it.
	 */
	private String startTime;
	/**
	 * Day currently shown; compared against startTime and endTime to block steps past either
	 * bound.
	 */
	private String checkTime;
	private IllPatRes pat;
	private HospitalizedInfoTask hospitalizedManager;
	private HospitalizedPriceTask priceManager;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitalized_details, true);
		ButterKnife.bind(this);
		setBarColor();
		setBarBack();
		pat = (IllPatRes) getObjectExtra("bean");
		setBarTvText(1, pat.hosName);
		
		adapter = new ChargeDetailsAdapter1();
		adapter.setRecyclerViewType(this, lv, 1);
		lv.setAdapter(adapter);
		
		hospitalizedManager = new HospitalizedInfoTask(this);
		// The same patient fields are reused later as the price query's hospital id and id card.
		hospitalizedManager.setParams(pat.hosId, pat.patId, pat.id);
		
		// priceManager is null here, so this always starts with the admission-info request.
		doRequest();
		
		EventBus.getDefault().register(this);
	}
	
	@Override
	@OnClick({R.id.hospitalized_pay_tv,R.id.pat_pay_record_tv,R.id.time_front_tv,R.id.time_later_tv})
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.hospitalized_pay_tv:
			payHospitalData.hosId = pat.hosId;
			payHospitalData.patName = pat.commpatName;
			payHospitalData.patId = pat.patId;
			payHospitalData.id = pat.id;
			payHospitalData.patIdcard = pat.commpatIdcard;
			ActivityNavigator.startActivity(HospitalizedPayActivity.class, payHospitalData);
			break;
		case R.id.pat_pay_record_tv:
			payHospitalData.hosId = pat.hosId;
			payHospitalData.patName = pat.commpatName;
			payHospitalData.patId = pat.patId;
			payHospitalData.id = pat.id;
			payHospitalData.patIdcard = pat.commpatIdcard;
			ActivityNavigator.startActivity(HospitalizedPayRecordActivity.class, payHospitalData);
			break;			
		case R.id.time_front_tv:
			// startTime is null until setMsg runs, hence the null check before comparing.
			if (startTime != null && startTime.equals(checkTime)) {
				ToastUtils.showToast("已经是您入住时间了");
			} else {
				setEndTime(-1);
			}
			break;
		case R.id.time_later_tv:
			if (endTime.equals(checkTime)) {
				ToastUtils.showToast("已经是最后一天了");
			} else {
				setEndTime(1);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * After the first info result creates priceManager, a retry only re-fetches charges for the
	 * cost date last set, not the admission info.
	 */
	@Override protected void doRequest() {
		if (priceManager != null) {
			priceManager.request();
		} else {
			hospitalizedManager.request();
		}
	}
	
	/**
	 * Resyncs checkTime, the label and the calendar to the date the price response carries, so the
	 * next step starts from the day actually loaded.
	 */
	private void restTime(String date) {
		checkTime = date;
		String price = MoneyFormatUtil.format((Object) totalcost);
		timeTv.setText(date + "\n合计：" + price);
		Date date1 = DateUtils.parse(date, new Date());
		calendar.setTime(date1);
	}
	
	private void setEndTime(int day) {
		// Moves the calendar one day from the shown day: -1 from day D gives D-1, +1 gives D+1.
		calendar.add(Calendar.DATE, day);
		String endTime = DateUtils.format(calendar.getTime(), DateUtils.DATE_PATTERN);
		checkTime = endTime ;
		// totalcost still holds the previous response here; restTime redraws the label with the
		// new total once this request returns.
		String price = MoneyFormatUtil.format((Object) totalcost);
		timeTv.setText(endTime + "\n合计：" + price);
		priceManager.setCostDate(endTime);
		priceManager.request();
	}
	
	private void setMsg(Hzzyxx hzzyxx) {
		/*姓名*/
		patNameTv.setText(hzzyxx.patientname);
		/*科室*/
		/*床号*/
		/*病案号*/
		String patMsg = hzzyxx.deptname + "  床号：" + hzzyxx.getBedid() + "  病案号：" + hzzyxx.medcardno;
		patMsgTv.setText(patMsg);
		
		/*住院号*/
		payHospitalData.inHospitalRecordNumber = hzzyxx.inhospitalrecordnumber;
		/*床号*/
		payHospitalData.bedId = hzzyxx.getBedid();
		/*病案号*/
		payHospitalData.medCardNo = hzzyxx.medcardno;
		/*科室名*/
		payHospitalData.deptName = hzzyxx.deptname;
		/*入院时间*/
		String time = hzzyxx.begintime;
		payHospitalData.beginTime = time;
		// An empty begintime leaves startTime as an empty string, so the back-button guard never
		// matches it.
		time = this.startTime = TextUtils.isEmpty(time) ? "" : time;
		if (time.length() > 10) {
			startTime = time.substring(0, 10).trim();
		}
		patHospitalizedTimeTv.setText("入院时间：" + hzzyxx.begintime);
		/*缴费金额*/
		price = NumberUtils.toDouble(hzzyxx.payamount, 0);
		/*总费用*/
		double totalamount = NumberUtils.toDouble(hzzyxx.totalamount, 0);
		String totalStr = MoneyFormatUtil.format(Double.valueOf(totalamount));
		// A zero total is shown as "--" instead of a formatted zero.
		totalStr = totalamount == 0 ? "--" : totalStr;
		chargeTotalTv.setText(MoneyFormatUtil.formatLabelValue("总计费用", totalStr));
		chargeTotalPrepayTv.setText(MoneyFormatUtil.formatLabelValue("共交预缴金", MoneyFormatUtil.format((Object) hzzyxx.payamount)));
		chargeTotalBalanceTv.setText(MoneyFormatUtil.formatLabelValue("预缴金余额", "--"));
		
		Date date = new Date();
		// Starts the calendar at today minus one day, so the first charge query and the forward
		// limit are both yesterday.
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, -1);
		date = calendar.getTime();
		String price = MoneyFormatUtil.format((Object) totalcost);
		endTime = DateUtils.format(date, DateUtils.DATE_PATTERN);
		timeTv.setText(endTime + "\n合计：" + price);
	}
	
	@Override public void onBack(int tag, Object data, String msg, String params) {
		switch (tag) {
		case HospitalizedInfoTask.TYPE_PRIMARY:
			Hzzyxx hzzyxx = (Hzzyxx) data;
			// Without admission info the charge query is never started.
			if (hzzyxx == null) {
				loadingSucceed(true);
			} else {
				setMsg(hzzyxx);
				if (priceManager == null) {
					priceManager = new HospitalizedPriceTask(this);
				}
				priceManager.setParams(pat.hosId, pat.commpatIdcard);
				// The first charge query uses endTime, the yesterday date set in setMsg.
				priceManager.setCostDate(endTime);
				priceManager.request();
				loadingSucceed();
			}
			break;
		case HospitalizedPriceTask.TYPE_PRIMARY:
			HospitalizedPriceRes alarm = (HospitalizedPriceRes) data;
			
			if (alarm == null) {
				totalcost = "0.0";
				// The params argument is taken as the date of the charges just returned.
				restTime(params);
				List<CostList> list1 = new ArrayList<>();
				adapter.setData(list1);
			} else {
				totalcost = alarm.totalcost;
				restTime(params);
				List<MaincostList> list = alarm.maincostlist;
				if (list == null) {
					list = new ArrayList<>();
				}
				// Flattens groups into one list: each group whose costList is non-null adds a
				// synthetic header row (isGroup, with the group's name and amount) followed by its
				// items. For example, groups with 3 and 2 items give 7 rows, and a group with a
				// null costList is dropped entirely.
				List<CostList> list1 = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					MaincostList costList = list.get(i);
					List<CostList> costLists = costList.costList;
					if (costLists != null) {
						
						CostList c = new CostList();
						c.isGroup = true;
						c.chargeName = costList.chargeName;
						c.amount = costList.amount;
						
						list1.add(c);
						list1.addAll(costLists);
					}
				}
				adapter.setData(list1);
				loadingSucceed();
			}
			break;
		default:
			// Any other tag is treated as a failed load.
			loadingFailed();
			break;
		}
		// The base class receives an empty params string, not the date.
		super.onBack(tag, data, msg, "");
	}
	
	/**
	 * 追加预交金
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(AmountTag amountTag) {
		// Ignores tags not addressed to this screen.
		if (!amountTag.toCompareTag(this)) {
			return;
		}
		if (amountTag.type == 1) {
			// Only type 1 adds to the total; for example, 1000 already paid plus 500 gives 1500.
			price = NumberUtils.addDoubles(price, amountTag.amount);
			chargeTotalPrepayTv.setText(MoneyFormatUtil.formatLabelValue("共交预缴金", MoneyFormatUtil.format(Double.valueOf(price))));
		}
	}
	
	@Override protected void onDestroy() {
		// Balances the register call in onCreate so this destroyed screen stops receiving events.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
}
