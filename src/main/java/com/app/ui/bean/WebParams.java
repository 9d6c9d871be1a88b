package com.app.ui.bean;

import java.io.Serializable;

/**
 * 网页页面参数。type：1 打开 url，2 显示 title、message 和 html，3 使用协议，4、5 按 request（id）加载详情
 */
public class WebParams implements Serializable {

    public int type;
    public String title;
    public String url;
    public String html;
    public String message;
    public String request;
    public boolean showShare;
}
