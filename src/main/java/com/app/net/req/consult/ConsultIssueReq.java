/*
 * Request body for submitting a new consult: attachment ids, the illness description, the
 * consulter's identity and contact fields, department, doctor and the fee. It sets no service
 * string itself, so the caller supplies one.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

import java.util.List;

public class ConsultIssueReq extends BaseReq {
    public List<String> attaIdList;//图片
    public String consultContent;//病情描述
    public String consulterAge;
    public String consulterGender;//性别
    public String consulterIdcard;//身份证号码
    public String consulterMobile;//就诊人手机号
    public String consulterName;
    public String deptId;
    public String docId;//医生id
    public String illnessName;//疾病名称
    public int payFee;//支付费用(分)
}
