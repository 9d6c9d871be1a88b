/*
 * Fetches notice data for a doctor. init() builds a fresh DocNoticeReq and registers it, setData()
 * stores the doctor id, and request() posts it through ApiNotice.notice. The listener unwraps the
 * body's single DocNoticeRes and returns it. request() receives prompt but does not pass it to the
 * listener.
 */
package com.app.net.manager.doc.notice;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.notice.DocNoticeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.notice.DocNoticeRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocNoticeManager extends AbstractBaseManager {

    private DocNoticeReq req;

    public DocNoticeManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        // A new request is created each time init() runs, so setData must follow the latest init()
        // call or its id is dropped.
        req = new DocNoticeReq();
        setBaseReq(req);
    }

    /**
     * 设置DOCID
     * @param docId
     */
    public void setData(String docId) {
        req.docId=docId;
    }

    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiNotice apiDoc = retrofit.create(ApiNotice.class);
        Call<ResultObject<DocNoticeRes>> call = apiDoc.notice(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocNoticeRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<DocNoticeRes>> response) {
                ResultObject<DocNoticeRes> object = response.body();
                DocNoticeRes res = object.obj;
                return res;
            }

        });
    }

}
