package com.app.test;

/**
 * 住院时的详情
 */
public class TestHospitalizedDetails {
    /**
     * Amounts and dates are kept as display strings; the balance is not computed from the other
     * two.
     */
    public String patName; //姓名
    public String cardId; //住院证号
    public String hosName; //所属医院
    public String deptName; //所属科室
    public String bedNummber; //床位号
    public String hospitalizedTime; //住院时间
    public String chargeTotal; //总费用
    public String chargeTotalPrepay; //预缴费用
    public String chargeTotalBalance; // 余额费用

}
