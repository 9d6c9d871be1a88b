/*
 * Plain holder for a doctor row with message text, two department names and two further strings.
 */
package com.app.test;

public class TestDocDept {
    public String docName;
    public String docMsg;
    public String deptName1;
    public String deptName2;
    public String see;
    public String zan;
}
