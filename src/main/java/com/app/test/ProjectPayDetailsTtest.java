package com.app.test;

/**
 * Sample payment line; money and time are kept as text, not numbers.
 */
public class ProjectPayDetailsTtest {
    public String code;//缴费项目代码
    public String projectGathering;		//收款医生
    public String projectPayName;		//缴费项目名称
    public String projectTime;		//缴费项目项目时间
    public String projectMoney;		//缴费项目项目价格
    public String projectBill;		//缴费项目小票
    public String projectRemark;	//缴费项目项目备注
}
