/*
 * Plain holder for a featured consultation's doctor, message and two display strings.
 */
package com.app.test;

public class TestTeamChoicenessConsult {
    public String docHead;
    public String docName;
    public String consultMsg;
    public String consultZan;
    public String consultRead;
}
