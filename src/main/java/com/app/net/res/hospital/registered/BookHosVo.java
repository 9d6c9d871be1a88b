/*
 * Jackson-mapped, serializable description of a hospital offered for booking, with identity,
 * contact, region codes, status flags and audit fields. It has no behaviour. The numeric and flag
 * fields are boxed types that stay null when the JSON omits them, so unboxing them without a check
 * throws NullPointerException.
 */
package com.app.net.res.hospital.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

//预约挂号医院

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookHosVo implements Serializable {
	
	/**
	 * 预约挂号医院唯一ID
	 */
	
	public Integer bookHosId;
	
	/**
	 * 第三方医院唯一ID
	 */
	
	public String platHosId;
	
	/**
	 * 医院名字
	 */
	
	public String hosName;
	
	/**
	 * 醫院簡稱
	 */
	
	public String hosShortname;
	
	/**
	 * 醫院昵称
	 */
	
	public String hosNickname;
	
	public String hosLevel;
	
	/**
	 * 醫院類型
	 */
	
	public String hosType;
	
	/**
	 * 醫院性質
	 */
	
	public String hosNature;
	
	/**
	 * 醫院地址
	 */
	
	public String hosAddress;
	
	/**
	 * 醫院電話
	 */
	
	public String hosTelphone;
	
	/**
	 * 醫院官網
	 */
	
	public String hosWebsite;
	
	/**
	 * 醫院簡介
	 */
	
	public String hosDescription;
	
	/**
	 * 醫院圖片
	 */
	
	public String hosPic;
	
	/**
	 * 服務開始時間-可能没有
	 */
	
	public java.util.Date bookTime;
	
	/**
	 * bookDays is a boxed Integer and may be null.
	 */
	public Integer bookDays;
	
	/**
	 * 行政區域代碼-可能没有
	 */
	
	public String gbProvinceCode;
	
	/**
	 * 行政區域代碼-可能没有
	 */
	
	public String gbCityCode;
	
	/**
	 * 行政區域代碼-可能没有
	 */
	
	public String gbDistrictCode;
	
	/**
	 * 第三方对客户开放状态
	 */
	
	public Boolean enable;
	
	/**
	 * 是否新增[new表示新增]
	 */
	
	public Boolean isNew;
	
	/**
	 * 是否自动同步状态
	 */
	
	public Boolean autoSync;
	public Integer hosBookCount;
	
	/**
	 * 序号字段
	 */
	
	public Integer showIndex;
	
	/**
	 * 收藏表ID
	 */
	
	public Integer collectId;
	/**
	 * isCollect is held as a String, while enable, isNew and autoSync are Boolean.
	 */
	public String isCollect;

	
	/**
	 * 数据库创建时间
	 */
	
	public java.util.Date createTime;
	
	/**
	 * 数据库创建人
	 */
	
	public Integer creator;
	
	/**
	 * 更新时间
	 */
	
	public java.util.Date modifyTime;
	
	/**
	 * 更新人
	 */
	
	public Integer modifier;
}
