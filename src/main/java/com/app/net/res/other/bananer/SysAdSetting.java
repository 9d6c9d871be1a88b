/*
 * Describes one advertisement: its image address, target client and user types, click behaviour,
 * layout parameters and display order.
 */
package com.app.net.res.other.bananer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 广告管理
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable {
    public String adName;//广告名称
    public String adUrl;//广告地址
    public String clientType;//客户端类型
    public String userType;//用户类型
    public String clickType;//点击类型
    public String clickVal;//点击值
    public String clickLayout;//点击页面布局参数
    public String adLayout;//广告布局参数
    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    public Integer showIndex;//显示顺序

}
