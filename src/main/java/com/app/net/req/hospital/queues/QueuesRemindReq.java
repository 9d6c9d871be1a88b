/*
 * Extends BaseReq, not BasePager, with a preset service value and department, doctor, registration
 * number, visit date, user, idcard and hospital fields. It also has remind and type flags, which
 * the comments mark as 1 for now. Neither flag has a default, so each stays null unless assigned.
 */
package com.app.net.req.hospital.queues;

import com.app.net.req.BaseReq;

public class QueuesRemindReq extends BaseReq {


    public String service = "smarthos.yygh.ApiWfCallService.callRemind";

    /**
     * 科室id
     */
    public String deptid;
    /**
     * 医生id
     */
    public String docid;
    /**
     * 挂号序号
     */
    public String ghnumber;
    /**
     * 就诊日期
     */
    public String visitdate;
    /**
     * 账户，pat_patpr表主键，患者主索引
     */
    public String userid;
    /**
     * 身份证
     */
    public String idcard;
    /**
     * 模块标记
     * 暂为1
     */
    public String remind;
    /**
     * 模块标记
     * 暂为1
     */
    public String type;
    /**
     * 医院id
     */
    public String hosid;
}
