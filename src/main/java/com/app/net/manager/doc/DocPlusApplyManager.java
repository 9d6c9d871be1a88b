/*
 * Submits a picture-and-text consultation application from a patient to a doctor. Callers fill the
 * request with setData and, optionally, with setDataIds for attachment ids, after init has created
 * it. request then posts it through ApiDoc.plusApply and returns the body's obj as the DocPlusRes.
 * Outcomes come back under PLUS_WHAT_SUCCEED or PLUS_WHAT_FAILED.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocPlusApplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *图文咨询申请
 */

public class DocPlusApplyManager extends AbstractBaseManager
{
    private DocPlusApplyReq req;

    public DocPlusApplyManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new DocPlusApplyReq();
        setBaseReq(req);
    }

    /**
     * An empty list becomes null, so no attachment list is sent, and null stays null. A non-empty
     * list is stored as the same object the caller passed. For example, an empty ArrayList gives
     * attaList null, while a list of two ids is stored unchanged.
     */
    public void setDataIds(List<String> ids){
        //空列表时传null
        req.attaList = (ids != null && ids.size() == 0) ? null : ids;
    }

    /**
     * The parameter order is docId, patId, compatId, description. Since all four are Strings,
     * swapped arguments compile without error.
     */
    public void setData(String docId, String patId, String compatId, String description){
        req.compatId = compatId;
        req.docId = docId;
        req.description = description;
        req.patId = patId;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocPlusRes>> call = apiDoc.plusApply(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocPlusRes>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<DocPlusRes>> response)
            {
                ResultObject<DocPlusRes> result = response.body();
                return  result.obj;
            }

            @Override
            public int onDealSucceed(int i)
            {
                return super.onDealSucceed(PLUS_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int type,String errorCode)
            {
                // The server's errorCode is kept, and the what code becomes PLUS_WHAT_FAILED.
                return super.onDealFailed(DocPlusApplyManager.PLUS_WHAT_FAILED, errorCode);
            }
        });
    }

    public static final int PLUS_WHAT_SUCCEED = 900;
    public static final int PLUS_WHAT_FAILED = 901;
}
