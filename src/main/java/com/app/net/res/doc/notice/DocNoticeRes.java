/*
 * Response pairing a doctor's ordinary notice with the stop-clinic notice. Each is parsed into a
 * DocNoticeDetails, and unknown JSON properties are skipped.
 */
package com.app.net.res.doc.notice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeRes implements Serializable{

    /**
     * 普通公告
     */
    public DocNoticeDetails docOrdinaryNotice;
    /**
     * 停诊公告
     */
    public DocNoticeDetails docRestNotice;


}
