package com.app.ui.bean;

import java.io.Serializable;

/** 支付完成自定义数据 */
public class PayCompleteDetailsData implements Serializable {

	/** 标题 **/
	public String title;
	/** 收费条目标题 **/
	public String projectName;
	/** 收费条目金额 **/
	public String projectPrice;
	/** 标志 0.收费条目 其他 付款合计金额 **/
	public int type;

}
