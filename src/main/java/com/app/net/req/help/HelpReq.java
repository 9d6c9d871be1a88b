/*
 * Extends BaseReq with service and moduleName fields, neither of which is given a default value.
 */
package com.app.net.req.help;

import com.app.net.req.BaseReq;

public class HelpReq extends BaseReq {
    /**
     * 获得新闻列表
     */
    public String service;
    /**
     * 模块名称
     */
    public String moduleName;
}
