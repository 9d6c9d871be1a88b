package com.app.net.req;

/**
 * Request body of a paged list: the page to fetch and the page size.
 */
public class BasePager extends BaseReq {
    public int pageNum = 1;
    public String pageSize = "10";

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
