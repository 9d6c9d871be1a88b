/*
 * Loads one doctor's details from a doctor id, such as one obtained by scanning a QR code or a
 * business card. init creates and registers a DocCardReq, and setData stores the id. request posts
 * it through ApiDoc.docCardDetail and returns the body's single obj as a DocInfo. Outcomes are
 * reported under CARD_WHAT_SUCCEED or CARD_WHAT_FAILED instead of the codes the listener passes
 * in.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocInfo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 通过扫二维码或扫名片获取医生信息
 */

public class DocCardManager extends AbstractBaseManager
{
    private DocCardReq req;

    public DocCardManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new DocCardReq();
        setBaseReq(req);
    }

    public void setData(String docId)
    {
        // Only docId is written here. Unlike DocChoiceManager, which uses the same request type,
        // this manager never touches the service name.
        req.docId = docId;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocInfo>> call = apiDoc.docCardDetail(getHeadMap(),
                req);
        call.enqueue(new RequestResultListener<ResultObject<DocInfo>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<DocInfo>> response)
            {
                // The detail call returns a single object, not a list.
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(CARD_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorCode)
            {
                // The server's errorCode is passed through with CARD_WHAT_FAILED as the what code.
                return super.onDealFailed(CARD_WHAT_FAILED, errorCode);
            }
        });
    }

    public static final int CARD_WHAT_SUCCEED = 605;
    public static final int CARD_WHAT_FAILED = 606;
}
