/*
 * Serializable holder for an inpatient payment: hospital and patient ids, card and ID numbers,
 * admission time, record number, department, bed and amount.
 */
package com.app.ui.bean;

import java.io.Serializable;

/** 支付定单后数据 */
public class PayHospitalData implements Serializable {

    public String hosId;
    public String patId;
    public String patName;
    public String id;
    public String medCardNo;
    public String patIdcard;
    public String beginTime;
    public String inHospitalRecordNumber;
    public String deptName;
    public String bedId;
    public double price;

}
