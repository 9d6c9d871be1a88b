package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Numeric values arrive as strings, so totals need parsing; response keys not listed here are
 * dropped.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Cost  implements Serializable {

    public String amount;//金额		 1 金额
    public String costname;// 费用名称	-1 收费类别
    public String itemnumber;// 项目数量	 1 对应的数量
    public String plasters;// 贴	 0 贴
    public String price;// 项目金额	 1 每项的费用
    public String unit;// 单位	 1 单位

}
