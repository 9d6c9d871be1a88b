/*
 * Fetches a paged EvaluateRes list for one commentee through submitEvaluate. The request also acts
 * as the pager. parseBody stores the returned page on this task with setPaginator before it hands
 * back the list.
 */
package com.app.net.doc;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.EvaluateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.EvaluateRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocEvaluate extends PagingRequest {

    public DocEvaluate(ClientContext context) {
        super(context);

    }

    @Override
    protected void initRequest() {
        req = new EvaluateReq();
        setPager(req);
    }

    /**
     * If initRequest is invoked during super(context), an initializer on this field would run
     * after it and replace the request it built.
     */
    private EvaluateReq req;

    public void setCommenteeId(String commenteeId) {
        req.commenteeId = commenteeId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).submitEvaluate(getHeaders(), req).enqueue(new ResultCallback<ResultObject<EvaluateRes>>(this, req) {
            @Override
            public Object parseBody(Response<ResultObject<EvaluateRes>> response) {
                // The raw ResultObject type lets page, userDoc and list be read without a generic
                // type check.
                ResultObject obj = response.body();
                DocEvaluate.this.setPaginator(obj.page);
                // userDoc is optional. When present, its docScoure goes back as the tag;
                // otherwise nothing is stored.
                if (obj.userDoc != null) {
                    setTag(obj.userDoc.docScoure);
                }
                return obj.list;
            }
        });
    }
}
