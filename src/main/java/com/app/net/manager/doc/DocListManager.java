/*
 * Loads a page of doctors through ApiDoc.docs. init binds a new DocListReq as the pager, so paging
 * fields travel on the same request. This class sets no other fields on it. getObject returns only
 * the body's list of DocRes.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
* 医生列表
*/

public class DocListManager extends AbstractBasePageManager
{
	private DocListReq req;

	public DocListManager(RequestBack dataCallBack)
	{
		super(dataCallBack);
	}

	@Override
	protected void init()
	{
		req = new DocListReq();
		// A new request is created on each init, so any page or filter state from an earlier
		// request does not carry over.
		setBasePager(req);
	}

	@Override
	protected void request(Retrofit retrofit, String methodName)
	{
		ApiDoc apiDoc = retrofit.create(ApiDoc.class);
		Call<ResultObject<DocRes>> call = apiDoc.docs(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<DocRes>>(this, req)
		{
			@Override
			public Object getObject(Response<ResultObject<DocRes>> response)
			{
				ResultObject<DocRes> result = response.body();
				// Page data in the body is not copied to the paginator here, unlike in
				// DocEvaluateManager.
				List<DocRes> list = result.list;
				return list;
			}
		});
	}
}
