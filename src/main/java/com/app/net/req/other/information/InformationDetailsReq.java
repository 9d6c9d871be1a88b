/*
 * Request for one news item's details, keyed by id and built on BasePager rather than BaseReq.
 */
package com.app.net.req.other.information;

import com.app.net.req.BasePager;

/**
 * 资讯详情请求
 *
 */
public class InformationDetailsReq extends BasePager {
    public String service = "smarthos.information.news.info";
    public String id;

}
