/*
 * Adds page tracking to an ApiTask. pager holds the page number that will be sent, and paginator
 * holds the page and page count the server reported. setPaginator and loadNextPageIfFull advance
 * pager after a reply. The query methods create a page-1-of-1 paginator when none has been set
 * yet.
 */
package com.app.net.callback;

import com.app.net.req.BasePager;
import com.app.net.res.Paginator;
import com.app.utiles.other.NumberUtils;
import com.core.net.client.ClientContext;

public abstract class PagingRequest extends ApiTask {
	private BasePager pager;
	protected Paginator paginator;
	
	public PagingRequest(ClientContext context) {
		super(context);
	}
	
	protected void setPager(BasePager pager) {
		this.pager = pager;
		setRequest(pager);
	}
	
	protected void setPaginator(Paginator paginator) {
		if (paginator == null)
		{
			paginator = new Paginator();
			paginator.pageNum = "1";
			paginator.pages = "1";
		}
		this.paginator = paginator;
		
		// Example: pageNum "2" of pages "5" moves the pager to its next page, while "5" of "5"
		// leaves it.
		if(NumberUtils.toInt(paginator.pageNum) < NumberUtils.toInt(paginator.pages))
			nextPage();
	}
	
	/**
	 * 如本次数据量与请求参数中的pageSize一致，则到下一页
	 * @param count
	 */
	protected void loadNextPageIfFull(int count)
	{
		// The count is compared as a string, so 20 matches only a pageSize of exactly "20"; any
		// other count returns without advancing.
		if ( ! String.valueOf(count).equals(pager.pageSize))
			return;
		if (paginator != null && ! hasNextPage())
			return;
		nextPage();
	}
	
	/**
	 * 获取当前页码
	 * @return
	 */
	public String getCurrentPageNum()
	{
		if (paginator == null)
		{
			paginator = new Paginator();
			paginator.pageNum = "1";
			paginator.pages = "1";
		}
		return paginator.pageNum;
	}
	
	/**
	 * 检测是否第一页
	 * @return
	 */
	public boolean isFirstPage() {
		if (paginator == null)
		{
			paginator = new Paginator();
			paginator.pageNum = "1";
			paginator.pages = "1";
		}
		int pageNum = NumberUtils.toInt(paginator.pageNum);
		return pageNum == 1 || pageNum == 0;
	}
	
	/**
	 * 检测是否有下一页
	 * 
	 * @return
	 */
	public boolean hasNextPage() {
		if (paginator == null)
		{
			paginator = new Paginator();
			paginator.pageNum = "1";
			paginator.pages = "1";
		}
		return NumberUtils.toInt(paginator.pageNum) < NumberUtils.toInt(paginator.pages);
	}
	
	/**
	 * 重置页码
	 */
	public void resetPage()
	{
		pager.setPageNum(1);
	}
	
	/**
	 * 到下一页
	 */
	protected void nextPage() {
		// setPager must have run first, since pager is used here, in resetPage and in getPageNum
		// without a null check.
		int num = pager.getPageNum();
		num++;
		pager.setPageNum(num);
	}
	
	/**
	 * 获取当前请求的页码
	 * @return
	 */
	public int getPageNum()
	{
		return pager.getPageNum();
	}
	
}
