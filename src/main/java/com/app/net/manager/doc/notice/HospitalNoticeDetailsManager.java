/*
 * Follows the same path as DocNoticeManager: a DocNoticeReq created in init(), a doctor id set
 * through setData(), and a post via ApiNotice.notice whose listener returns the body's obj. No
 * what codes are overridden, so results go out with the base listener's own values. The prompt
 * string is not forwarded.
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

/**
 * 医院通知
 *
 */
public class HospitalNoticeDetailsManager extends AbstractBaseManager {

    private DocNoticeReq req;

    public HospitalNoticeDetailsManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        req = new DocNoticeReq();
        setBaseReq(req);
    }

    /**
     * 设置DOCID
     *
     */
    public void setData(String docId) {
        // Overwrites any earlier id, with null or empty values too, since the argument is not
        // checked.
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
                return object.obj;
            }


        });
    }

}
