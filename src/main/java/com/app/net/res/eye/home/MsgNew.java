/*
 * Deserialized set of unread-message counters for the home screen, each kept as the string
 * received.
 */
package com.app.net.res.eye.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgNew implements Serializable {
    //云诊疗
    public String countUnReadMessage;
    //门诊讲堂
    public String noReadOutpatientMessage;

    public String noReadCConsultMessage;
}
