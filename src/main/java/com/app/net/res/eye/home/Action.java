/*
 * Deserialized home-page activity button holding its label, badge text, icon image URL and the
 * link it opens. HomeVo parses it from a JSON string.
 */
package com.app.net.res.eye.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Action implements Serializable {


    /**
     * iconName : 测试活动按钮
     * iconBadge :
     * iconUrl : 测试按钮显示的图标URL
     * linkUrl : 关联地址
     */

    public String iconName;
    public String iconBadge;
    public String iconUrl;
    public String linkUrl;


}
