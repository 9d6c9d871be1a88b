/*
 * Retrofit declarations for the registration flow: hospitals, departments, sub-departments,
 * doctors, schedules, numbers, orders and a price lookup. Every method POSTs to the same path
 * "app/" with caller headers and a request object as body. Because the path never changes, what is
 * asked for travels in the headers and body. HospitalDeptPriceManager and HospitalDeptsManager,
 * for example, write the body's service field.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.req.BaseReq;
import com.app.net.req.hospital.registered.DeptDocReq;
import com.app.net.req.hospital.registered.DeptWorkReq;
import com.app.net.req.hospital.registered.DocWorkReq;
import com.app.net.req.hospital.registered.HospitalDeptReq;
import com.app.net.req.hospital.registered.HospitalDeptsMinorReq;
import com.app.net.req.hospital.registered.HospitalOrderDeptsReq;
import com.app.net.req.hospital.registered.HospitalRegistrationReq;
import com.app.net.req.hospital.registered.HospitalReq;
import com.app.net.req.hospital.registered.NumberReq;
import com.app.net.req.hospital.registered.OrderReq;
import com.app.net.req.pat.order.NumberOrderReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.BookOrderVo;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.net.res.pay.PayEaxmineRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiRegistered {
	/**
	 * This is the only method whose reply is not wrapped in ResultObject.
	 * HospitalsRegistrationManager therefore passes the whole PayEaxmineRes body on.
	 */
	@POST("app/")
	Call<PayEaxmineRes> hospitalsRegistration(@HeaderMap Map<String, String> headerMap, @Body HospitalRegistrationReq bean);
	@POST("app/")
	Call<ResultObject<YyghYyxx>> hospitals(@HeaderMap Map<String, String> headerMap, @Body HospitalReq bean);
	@POST("app/")
	Call<ResultObject<DeptRes>> offices(@HeaderMap Map<String, String> headerMap, @Body HospitalDeptReq bean);
	@POST("app/")
	Call<ResultObject<DeptsMinorRes>> orderOfficesMinor(@HeaderMap Map<String, String> headerMap, @Body HospitalDeptsMinorReq bean);
	/**
	 * Returns the same YyghYyysVo type as docWork and deptWork, but HospitalDeptDocsManager reads
	 * the list field instead of obj.
	 */
	@POST("app/")
	Call<ResultObject<YyghYyysVo>> officesDoc(@HeaderMap Map<String, String> headerMap, @Body DeptDocReq bean);
	/**
	 * Takes a plain BaseReq whose service string the caller sets. The reply's obj is a String
	 * array.
	 */
	@POST("app/")
	Call<ResultObject<String[]>> officesPrice(@HeaderMap Map<String, String> headerMap, @Body BaseReq bean);
	@POST("app/")
	Call<ResultObject<DeptRes>> orderOffices(@HeaderMap Map<String, String> headerMap, @Body HospitalOrderDeptsReq bean);
	@POST("app/")
	Call<ResultObject<WsResNum>> docNumber(@HeaderMap Map<String, String> headerMap, @Body NumberReq bean);
	/**
	 * docOrder and myOrder share the BookOrderVo reply type but take different request types.
	 */
	@POST("app/")
	Call<ResultObject<BookOrderVo>> docOrder(@HeaderMap Map<String, String> headerMap, @Body OrderReq bean);
	@POST("app/")
	Call<ResultObject<BookOrderVo>> myOrder(@HeaderMap Map<String, String> headerMap, @Body NumberOrderReq bean);

	/**
	 * docWork and deptWork return the same type. DocWorkManager and DeptWorkManager both read its
	 * obj field.
	 */
	@POST("app/")
	public Call<ResultObject<YyghYyysVo>> docWork(@HeaderMap Map<String, String> headerMap, @Body DocWorkReq bean);//专家出诊列表
	@POST("app/")
	public Call<ResultObject<YyghYyysVo>> deptWork(@HeaderMap Map<String, String> headerMap, @Body DeptWorkReq bean);//科室出诊列表
}
