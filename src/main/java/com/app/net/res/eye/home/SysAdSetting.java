/*
 * Deserialized advertisement slot holding the image URL, layout, display order, and a click type
 * with a value that together describe the tap action, plus user and client type fields. showIndex
 * is a boxed Integer, so it stays null when the JSON omits it.
 */
package com.app.net.res.eye.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAdSetting implements Serializable{

    /**
     * 广告名称
     */
    public String adName;
    /**
     * 广告url
     */
    public String adUrl;
    /**
     * 广告布局
     */
    public String adLayout;
    /**
     * 广告展示次序
     */
    public Integer showIndex;

    /**
     * 点击事件类型
     */
    public String clickType;
    /**
     * 点击事件标识
     */
    public String clickVal;
    /**
     * 用户类型
     */
    public String userType;

    public String clientType;
    /**
     * 点击布局
     */
    public String clickLayout;

    public String id;
}
