/*
 * Pages through a doctor's knowledge entries. initRequest creates a DocKnowReq and passes it to
 * setPager, setDocId selects the doctor, and execute posts the request through DocApi.fetchKnow.
 * Each response updates the task's paginator from the body's page field before the list field is
 * returned, so the paging state follows the latest reply.
 */
package com.app.net.knowledge;

import android.text.TextUtils;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.doc.DocApi;
import com.app.net.req.doc.DocKnowReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 医生知识库列表 */
public class DocKnowDetailTask extends PagingRequest {

    /**
     * Reported in place of any code that ResultCallback receives: 805 on success and 806 on
     * failure.
     */
    public static final int CODE_DETAIL = 805;
    public static final int CODE_DETAIL_ERR = 806;

    private DocKnowReq knowReq;

    public DocKnowDetailTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.knowReq = new DocKnowReq();
        // Registers the request through setPager rather than setRequest, and no service name is
        // assigned here.
        setPager(this.knowReq);
    }

    public void setDocId(String docId) {
        // A null or empty id is ignored, which leaves any earlier docId in place. knowReq must
        // already exist, so initRequest has to run first.
        if (TextUtils.isEmpty(docId)) return;
        this.knowReq.docId = docId;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<DocKnowRes>> call =
                retrofit.create(DocApi.class).fetchKnow(getHeaders(), this.knowReq);
        call.enqueue(
                new ResultCallback<ResultObject<DocKnowRes>>(this, this.knowReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocKnowRes>> response) {
                        // Uses the raw ResultObject type, so page and list are read without the
                        // DocKnowRes type argument.
                        ResultObject object = response.body();
                        DocKnowDetailTask.this.setPaginator(object.page);
                        return object.list;
                    }

                    @Override
                    public int getWhat(int code) {
                        return super.getWhat(CODE_DETAIL);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_DETAIL_ERR, message);
                    }
                });
    }
}
