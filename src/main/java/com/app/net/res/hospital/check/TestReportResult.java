/*
 * Serializable exam report with exam item, report and result text, review and sending fields, and
 * patient identity. Jackson fills it and skips unknown keys. Two getters give fixed labels for a
 * missing sex code or sending time.
 */
package com.app.net.res.hospital.check;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TestReportResult implements Serializable {
    public String inspectdate; //检查日期
    public String inspectitemno; //检查项目编号
    public String inspectno; //检查申请单号
    public String inspectdes; //检查报告
    public String inspectresult; //检查结果
    public String inspectitemname; //检查项目名称
    public String checkdate; //审核日期
    public String checkdocid; //审核医师代码
    public String checkdocname; //审核医师名称
    public String sjdate; //送检时间
    public String sjdeptname; //送检科室
    public String sjdeptid;     //送检科室编码
    public String sjdocid;      //送检医师编码
    public String sjdocname;    //送检医师名称

    public String name;         //姓名
    public String sex;          //性别(1男，2女)
    public String medcardno;    //病历号
    public String age;          //年龄
    public String inspecttate;  //检查状态

    /**
     * Null-safe mapping: "1" gives 男, "2" gives 女, and anything else gives 未知.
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

    /**
     * Returns 未知 for null or "" without storing it, so the field still reads empty when accessed
     * directly.
     */
    public String getSjdate() {
        if (TextUtils.isEmpty(sjdate)) {
            return "未知";
        }
        return sjdate;
    }
}
