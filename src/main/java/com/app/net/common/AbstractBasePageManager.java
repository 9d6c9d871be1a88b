package com.app.net.common;

import com.app.net.req.BasePager;
import com.app.net.res.Paginator;
import com.app.utiles.other.NumberUtils;
import com.retrofits.net.common.RequestBack;

/**
 * 分页请求管理: each reply's paginator moves the pager to the next page while there is one.
 */
public abstract class AbstractBasePageManager extends AbstractBaseManager {

    private BasePager basePager;
    private Paginator paginator;
    private String other;

    public AbstractBasePageManager(RequestBack requestBack) {
        super(requestBack);
    }

    protected void setBasePager(BasePager basePager) {
        this.basePager = basePager;
        setBaseReq(basePager);
    }

    protected void setPaginator(Paginator paginator) {
        this.paginator = paginator;
        if (isHavePageNext())
            basePager.setPageNum(basePager.getPageNum() + 1);
    }

    /**
     * The string handed to OnBack with this request's results.
     */
    protected void setOther(String other) {
        this.other = other;
    }

    /**
     * 重置到第一页
     */
    public void setPagerRest() {
        basePager.setPageNum(1);
    }

    public boolean isFirstPage() {
        return paginator == null || NumberUtils.toInt(paginator.pageNum) <= 1;
    }

    public boolean isHavePageNext() {
        return paginator != null && NumberUtils.toInt(paginator.pageNum) < NumberUtils.toInt(paginator.pages);
    }

    public int getPageNumber() {
        return basePager.getPageNum();
    }

    @Override
    void onBack(int what, Object obj, String msg, String other) {
        super.onBack(what, obj, msg, this.other == null ? other : this.other);
    }
}
