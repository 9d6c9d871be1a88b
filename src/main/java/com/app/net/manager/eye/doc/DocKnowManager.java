/*
 * Pages through knowledge entries for a doctor. init() creates a DocKnowReq and registers it as
 * the pager request, setDataDocId() optionally sets the doctor, and request() posts it via
 * ApiDoc.knowList. The listener records the response page with setPaginator and returns the list.
 * It routes results through the base listener with KNOW_WHAT_SUCCEED or KNOW_WHAT_FAILED.
 */
package com.app.net.manager.eye.doc;

import android.text.TextUtils;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.doc.ApiDoc;
import com.app.net.req.doc.DocKnowReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 医生知识列表
 */
public class DocKnowManager extends AbstractBasePageManager {

    public static final int KNOW_WHAT_SUCCEED = 805;
    public static final int KNOW_WHAT_FAILED = 806;

    private DocKnowReq req;

    public DocKnowManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        req = new DocKnowReq();
        setBasePager(req);
    }

    public void setDataDocId(String docId) {
        // Null or empty ids are ignored and the previous docId stays. For example, "12" then ""
        // leaves docId as "12".
        if (!TextUtils.isEmpty(docId)) {
            req.docId = docId;
        }
    }

    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiDoc service = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocKnowRes>> call = service.knowList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocKnowRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<DocKnowRes>> response) {
                ResultObject<DocKnowRes> object = response.body();
                setPaginator(object.page);
                return object.list;
            }

            @Override
            public int onDealSucceed(int what) {
                // Both overrides drop the incoming what and give the base class this manager's
                // fixed code instead.
                return super.onDealSucceed(KNOW_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String obj) {
                return super.onDealFailed(KNOW_WHAT_FAILED, obj);
            }
        });
    }
}
