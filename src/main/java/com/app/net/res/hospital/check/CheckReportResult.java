/*
 * Serializable lab report header with dates, doctor and department fields, sample type, item,
 * barcode and patient identity. Jackson fills it, and all dates stay as strings. getGender turns
 * the sex code into a label.
 */
package com.app.net.res.hospital.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckReportResult implements Serializable {
    public String assaydate;    //检验日期
    public String inspectdocid; //检验医师代码
    public String inspectdocname; //检验医师名称
    public String assaycode; //检验申请单号
    public String checkdate; //审核日期
    public String checkdocid; //审核医师代码
    public String checkdocname; //审核医师名称
    public String sjdocid;      //送检医师编码
    public String sjdocname;    //送检医师名称
    public String deptname;     //开单科室名称
    public String assayname;    //标本类别名称
    public String assayitemname;  //检验项目名称
    public String assayitemno;  //检验项目编码
    public String collectiondate; //采集时间
    public String assayno;  //条码号
    public String name;         //姓名
    /**
     * Only the codes "1" and "2" are known to getGender.
     */
    public String sex;          //性别(1男，2女)
    public String medcardno;    //病历号
    public String age;          //年龄
    public String idcard;       //身份证号



    /**
     * Putting the literal first keeps a null sex from throwing. "1" gives 男, "2" gives 女, and
     * null, "" or any other code gives 未知.
     */
    public String getGender(){
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        } else {
            return "未知";
        }
    }
}
