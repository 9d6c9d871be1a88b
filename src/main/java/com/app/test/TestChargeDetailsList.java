package com.app.test;

/**
 * 住院缴费详情List
 */
public class TestChargeDetailsList {
    /**
     * Amounts and counts are strings, so nothing here does arithmetic; the subtotal must be
     * supplied.
     */
    public String projectName; // 缴费项目名称
    public String projectCharge; // 缴费项目金额
    public String projectCount; // 缴费项目数量
    public String projectPrice; // 缴费项目单价
    public String todayCharge; // 当日累计费用
    public String projectGroupName; // 缴费项目组名称
    public String projectGroupCharge; // 缴费项目组销售金额  -- 小计
}
