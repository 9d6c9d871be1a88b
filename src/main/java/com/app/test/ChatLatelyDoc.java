/*
 * Plain holder for a recent-chat row: doctor name, department, avatar, last message and time.
 */
package com.app.test;

public class ChatLatelyDoc {
    public String docName;
    public String docDept;
    public String docHead;
    public String chatMsg;
    public String chatTime;

}
