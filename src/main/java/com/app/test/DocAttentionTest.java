/*
 * Plain holder for the display details of a followed doctor.
 */
package com.app.test;

public class DocAttentionTest {
    public String docHead;
    public String docName;
    public String docTitle;
    public String docHos;
    public String docDept;
    public boolean docTag;//true = vip ,false = 无vip
    /**
     * The four isOpen flags are independent booleans and are false by default.
     */
    public boolean isOpenVideo;
    public boolean isOpenImage;
    public boolean isOpenPhone;
    public boolean isOpenTeam;
}
