/*
 * Plain holder for one consultation reply row, including the replier's hospital and department.
 */
package com.app.test;

public class ConsultDetailsListTest {
    public String replyMsg;
    public String replyName;
    public String replyTime;
    public String replyHead;
    public String hosName;//医院名称
    public String hosDeptName;//所属科室
}
