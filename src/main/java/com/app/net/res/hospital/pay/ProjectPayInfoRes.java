package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ProjectPayInfoRes implements Serializable {

    public String patientname;// 填受检者姓名	 0 受检者姓名
    public String patientcode;// 受检者编号	-1 受检者编号
    public String costdate;// 收费日期	-1 收费日期
    public String patientnaturedes;// 患者性质 	 0
    public String patientnature;// 患者性质 	-1
    public String identificationnumber;// 身份证号码	 0 身份证号码
    public String medcardno;// 医保卡号	 0 医保卡号
    public String medcardtype;// 社保卡号	 0 社保卡号
    public String deptname;// 开单科室	 0 开单科室
    public String docname;// 开单医生	-1 开单医生
    public String medicalprescription;// 检查项目	-1 检查项目
    /**
     * Null when the response leaves payInfo out.
     */
    public PayInfo payInfo;//支付信息
    public String totalcost;//总金额
    public String groupnumber;//分组编号
    public String coststate;// 支付状态	−1  0 1 2 3 -1 对应相应的值
    public String projecttype;// 项目检查 0

    /**
     * These primitives default to false or 0 when the response omits them, so an absent value and
     * a real 0 look the same.
     */
    public boolean isGroup;

    public String groupTime;

    public int groupIndex;

    public int itemIndex;

    public int itemSize;

    public boolean isOption;
}
