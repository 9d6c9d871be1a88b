/*
 * Pages through recommended knowledge entries using DocApi.fetchKnowPlateDetails. initRequest
 * creates the request and hands it to setPager, and setModuleId and refreshRandom then adjust its
 * fields. Each response updates the paginator from the body's page field before the list is
 * returned.
 */
package com.app.net.knowledge;

import android.text.TextUtils;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.doc.DocApi;
import com.app.net.req.doc.DocKnowPlteDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class KnowRecommendTask extends PagingRequest {

    private DocKnowPlteDetailsReq detailsReq;

    public KnowRecommendTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.detailsReq = new DocKnowPlteDetailsReq();
        this.setPager(this.detailsReq);
    }

    /** @param moduleId 知识库模块id */
    public void setModuleId(String moduleId) {
        // A null or empty id switches the service to the recommend page. A non-empty id leaves the
        // service as it was, and the id is stored either way.
        if (TextUtils.isEmpty(moduleId)) {
            this.detailsReq.service = "smarthos.sns.knowledge.recommend.page";
        }
        this.detailsReq.moduleId = moduleId;
    }

    /**
     * Switches to the recommend service with random refresh on and rewinds the paging. Nothing is
     * sent until request runs.
     */
    public void refreshRandom() {
        this.detailsReq.service = "smarthos.sns.knowledge.recommend.page";
        this.detailsReq.isRandomRefresh = true;
        // 取第一页，每页6条
        this.detailsReq.pageNum = 1;
        this.detailsReq.pageSize = "6";
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<DocKnowRes>> call =
                retrofit.create(DocApi.class).fetchKnowPlateDetails(getHeaders(), this.detailsReq);
        call.enqueue(
                new ResultCallback<ResultObject<DocKnowRes>>(this, this.detailsReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocKnowRes>> response) {
                        ResultObject object = response.body();
                        KnowRecommendTask.this.setPaginator(object.page);
                        return object.list;
                    }
                });
    }
}
