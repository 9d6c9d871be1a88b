/*
 * Pages through the evaluations written about one doctor. init binds a new EvaluateReq as the
 * pager, and setData stores the doctor id as the commentee. request then fetches one page through
 * ApiDoc.evaluate. While extracting the list, getObject also updates the manager's paginator from
 * the body's page data and forwards the doctor's score when it is present.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.EvaluateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.EvaluateRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取医生评价列表
 */

public class DocEvaluateManager extends AbstractBasePageManager {

    private EvaluateReq req;

    public DocEvaluateManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new EvaluateReq();
        setBasePager(req);
    }

    public void setData(String docId) {
        // The doctor id goes into commenteeId, because the evaluations are filtered by whoever is
        // being commented on.
        req.commenteeId = docId;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName) {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<EvaluateRes>> call = apiDoc.evaluate(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<EvaluateRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<EvaluateRes>> response) {
                ResultObject<EvaluateRes> result = response.body();
                // The paginator is updated before getObject returns the list, so the page state
                // already reflects this response when the list is handed on.
                DocEvaluateManager.this.setPaginator(result.page);
                // userDoc can be null. In that case setOther is skipped, and only the list is
                // handed on.
                if (result.userDoc!=null)
                setOther(result.userDoc.docScoure);
                return result.list;
            }
        });
    }
}
