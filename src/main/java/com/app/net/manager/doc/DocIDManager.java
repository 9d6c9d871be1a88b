/*
 * Turns a scanned QR code value into a doctor id string. setData stores the raw code as qrcodeval.
 * request posts it through ApiDoc.docId and returns the body's obj as a String, reported with the
 * listener's default codes.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocIDReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocIDManager extends AbstractBaseManager
{

	public DocIDManager(RequestBack dataCallBack)
	{
		super(dataCallBack);
	}

	/**
	 * Package-private rather than private, and replaced on every init.
	 */
	DocIDReq req;

	@Override
	protected void init()
	{
		req = new DocIDReq();
		setBaseReq(req);
	}

	public void setData(String info)
	{
		req.qrcodeval = info;
	}

	@Override
	protected void request(Retrofit retrofit, String methodName) {
		ApiDoc api = retrofit.create(ApiDoc.class);
		
		Call<ResultObject<String>> call = api.docId(getHeadMap(), req);
		call.enqueue(new RequestResultListener<ResultObject<String>>(this, req)
				{
			@Override
			public Object getObject(Response<ResultObject<String>> response) {
				
				// The result is a plain String, not a doctor object.
				return response.body().obj;
			}
				});
	}

}
