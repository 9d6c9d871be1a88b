/*
 * Plain holder for one queue entry's number details and the serving doctor's name, avatar and
 * department.
 */
package com.app.test;

public class QueueDetailsList {
    public String numberPresent;
    public String numberWarn;
    public String numberTime;
    public String numberqueue;
    public String numberMsg;
    public String docHead;
    public String docName;
    public String docDept;
}
