package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Examination details are filled straight from JSON into public fields. Unknown fields are
 * ignored, and any absent field stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocExamineDetailsRes implements Serializable{

	public String id;
	public String type;//: string 咨询类型
	public String docName;//: string 咨询医生姓名
	public String remark;// 备注
	public String docId;//: string 咨询医生ID
	public String inspectionTypeName;//: string 检查分类名称
	public String inspectionItemName;//: string 检查项目名称
	public String symptom;//: string 主诉
	public Date createTime;//: date-time 创建时间
	public String compatRecord;//: string 病历信息
	public String sampleType;//: string 标本类型
	public String commpatName;//: string 就诊人姓名
	public String commpatIdcard;//: string 就诊人身份证
	public String diagnosis;//: string 初步诊断
	public String commpatPhone;//: string 联系电话
}
