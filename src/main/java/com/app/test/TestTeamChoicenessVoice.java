/*
 * Plain holder for a featured voice clip's doctor, message, address, length and two display
 * strings.
 */
package com.app.test;

public class TestTeamChoicenessVoice {
    public String docHead;
    public String docName;
    public String voiceMsg;
    public String voiceUrl;
    public String voiceLength;
    public String voiceZan;
    public String voiceHear;
}
