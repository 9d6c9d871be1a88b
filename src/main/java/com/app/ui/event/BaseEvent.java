package com.app.ui.event;

import com.app.ui.tag.TypeTag;

/** 事件基类：按类名比较的标签 **/
public class BaseEvent extends TypeTag {
}
