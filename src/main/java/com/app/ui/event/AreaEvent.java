/*
 * An event carrying a selected area's display name and code.
 */
package com.app.ui.event;

/** 地区选择事件 **/
public class AreaEvent extends BaseEvent {

    public String name;
    /** 地区编码 **/
    public String code;

    public String getName() {
        return name;
    }
}
