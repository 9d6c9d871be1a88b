/*
 * Serializable appointment order holding hospital, department, doctor, booking type, and the
 * chosen scheme and number source objects.
 */
package com.app.ui.bean;

import android.text.TextUtils;

import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.WsScheme;

import java.io.Serializable;

/** APP 预约挂号定单 **/
public class RegisteredOrderData implements Serializable {

	/** 医院机构 **/
	public String hosId;
	public String hosName;

	/** 科室 **/
	public String deptId;
	public String deptName;

	/** 医生 **/
	public String docName;
	public String docId;

	/** 预约类型 1现场挂号 2预约挂号 **/
	public int type = 2;

	/** 医院号票 **/
	public WsScheme bookScheme;

	/** 医院号源 **/
	public WsResNum bookNum;

	/**
	 * With no doctor id the order is a general ticket, so docName is overwritten with 普通号 and that
	 * value is returned.
	 */
	public String getDocName() {
		if (TextUtils.isEmpty(docId)) {
			return docName = "普通号";
		}
		return docName;
	}

}
