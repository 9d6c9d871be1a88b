package com.app.ui.bean;

import java.io.Serializable;

/** 支付定单后数据 */
public class PayExamineData implements Serializable {

	/** 交易号 **/
	public String type;
	/** 收费合计 **/
	public double price;
	/** 支付Key **/
	public String payKey;
	/** 医院ID **/
	public String hosId;
	/** id **/
	public String patId;
	/** 就诊卡 **/
	public String patCardId;
	/** 病人姓名 **/
	public String patName;
}
