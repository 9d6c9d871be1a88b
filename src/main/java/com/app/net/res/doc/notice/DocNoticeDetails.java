/*
 * Deserialized notice record. Its two getters turn the raw type code and dates into display text:
 * getNoticeType maps the two known codes to labels, and getTimeValid builds a single date or a
 * date range. JSON properties the class lacks are ignored.
 */
package com.app.net.res.doc.notice;

import android.text.TextUtils;

import com.app.utiles.date.DateUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocNoticeDetails implements Serializable{

    public String id;

    public String docId;

    /**
     * DOC_NOT  普通公告
     * REST_NOT  停诊公告
     */
    public String noticeType;

    public Date createTime;

    /**
     * 公告开始时间
     */
    public Date noticeStartDate;
    /**
     * 公告结束时间
     */
    public Date noticeEndDate;
    /**
     * 停诊时间段
     */
    public String restTime;
    /**
     * 公告内容
     */
    public String content;

    public String creatorId;

    public String creatorType;

    /**
     * Only the exact codes REST_NOT and DOC_NOT are matched; a null or any other code gives an
     * empty string.
     */
    public String getNoticeType() {
        String type = "";
        if("REST_NOT".equals(noticeType)) {
            type = "停诊公告";
        }
        if("DOC_NOT".equals(noticeType)) {
            type = "普通公告";
        }
        return type;
    }

    public String getTimeValid() {
        // Ordinary notices show only their creation date. All other types fall through to the
        // start and end dates.
        if("DOC_NOT".equals(noticeType)) {
            return DateUtils.format(createTime,DateUtils.DATE_PATTERN);
        }
        if(noticeEndDate == null && noticeStartDate == null) {
            return "";
        }
        String start = "";
        if(noticeStartDate != null) {
            start = DateUtils.format(noticeStartDate,DateUtils.DATE_PATTERN);
        }

        String end = "";
        if(noticeEndDate != null) {
            end = DateUtils.format(noticeEndDate,DateUtils.DATE_PATTERN);
        }

        // If both dates format to the same day, only the start is kept. The " ~ " separator
        // appears only when both sides are non-empty, so a range with one date missing shows that
        // date alone.
        if(start.equals(end)) {
            end = "";
        }
        String time = start + (TextUtils.isEmpty(start)||TextUtils.isEmpty(end) ? "":" ~ ") + end;
        return time;
    }
}
