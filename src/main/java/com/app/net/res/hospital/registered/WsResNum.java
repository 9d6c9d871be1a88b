/*
 * A hospital clinic number record whose getters format numdate and numtime for display.
 */
package com.app.net.res.hospital.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

// 医院门诊编号
@JsonIgnoreProperties(ignoreUnknown=true)
public class WsResNum implements Serializable {

    //取号开始时间
    public String numbegintime;
    // 挂号日期
    public String numdate;
    // 就诊时间
    public String numtime;
    //医院挂号序号
    public String numno;
    // 就诊时间解绑时间
    public String numendtime;
    //就诊时间状态
    public String numstate;
    //挂号记录id
    public String numid;

    /**
     * Null gives the placeholder. Otherwise dashes are inserted at positions 4 and 7, so
     * "12345678" becomes "1234-56-78". Values shorter than six characters, including empty, throw
     * StringIndexOutOfBoundsException.
     */
    public String getNumdate() {
        if (numdate == null) {
            return "暂无";
        }
        StringBuffer buffer = new StringBuffer(numdate);
        buffer.insert(4, "-");
        buffer.insert(7, "-");
        return buffer.toString();
    }

    /**
     * An empty or null numtime gives the placeholder.
     */
    public String getTime() {
        if (TextUtils.isEmpty(numtime)) {
            return "暂无";
        }
        return numtime;
    }

}
