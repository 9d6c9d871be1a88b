/*
 * Serializable row of one test item with its code, name, barcode, reference range, state, value
 * and unit. Jackson fills it and skips unknown keys.
 */
package com.app.net.res.hospital.check;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckDetailResult implements Serializable {
    public String assayitemcode;     //检验项目编码
    public String assayitemname;     //检验项目名称
    public String assayno;           //条码号
    /**
     * Range and result stay as text, so no numeric comparison is done here.
     */
    public String refrange;          //参考值
    public String resultstate;       //结果状态
    public String result;            //结果值
    public String unit;              //结果单位
}
