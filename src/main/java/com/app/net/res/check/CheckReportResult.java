/*
 * Holds one lab report's patient, specimen, request, collection and inspection details as strings,
 * and Jackson ignores unknown JSON keys; showGender turns the gender code into a display label.
 */
package com.app.net.res.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 报告详情结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckReportResult implements Serializable {
    /**
     * Keep this name as it is: public fields bind to JSON properties by name, so renaming it would
     * stop the hospital name from being read.
     */
    public String hosNmae;                        //医院名称
    public String medicalCode;                    //住院号
    public String name;                            //病人姓名
    public String idcard;                        // 身份证号
    public String gender;                        //性别
    public String age;                        //年龄
    public String diagnosis;                    //诊断
    public String bedNo;                    //床号
    public String inpatientArea;                //病区
    public String inspectType;                    //检验类别
    public String specimenType;                    //标本种类
    public String inspectStatus;                //检验状态
    public String sampleNum;                    //样品编号
    public String examineDept;                    //送检科室
    public String examineDoc;                    //送检医生
    public String examineDate;                    //送检时间
    public String collectionDept;                //采集科室
    public String collectionDoc;                //采集人
    public String collectionDate;                //采集时间
    public String billingDoc;                    //开单医生
    public String billingDept;                    //开单科室
    public String billingDate;                    //开单时间
    public String inspectDoc;                    //检验医生
    public String inspectDept;                    //检验科室
    public String inspectDate;                    //检验时间
    public String recordId;                        //信息ID

    /**
     * Maps "M" or "1" to 男 and "F" or "2" to 女. Null, or any other code such as "m" or "0", yields
     * an empty string. Matching is exact and case-sensitive, because a switch on a String compares
     * with equals.
     */
    public String showGender() {
        String mgender = "";
        if (gender == null) {
            return mgender;
        }
        switch (gender) {
            case "M":
            case "1":
                mgender = "男";
                break;
            case "F":
            case "2":
                mgender = "女";
            default:
                break;
        }
        return mgender;
    }
}
