package com.app.ui.bean;

import java.io.Serializable;

/** 支付定单后数据 */
public class PayHospitalData implements Serializable {

    /**
     * Amount is kept as a double here, while PayRegistrationData holds price as a String.
     */
    public String hosId;
    public String patId;
    public String patName;
    public String patNumberId;
    public String medcardno;
    public String patCardId;
    public String hospitalizedTime;
    public String hospitalizedNumber;
    public String deptname;
    public String bedid;
    public double price;

}
