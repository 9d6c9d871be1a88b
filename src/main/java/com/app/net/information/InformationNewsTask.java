/*
 * Loads one page of information news for a module. initRequest creates the InformationReq once and
 * registers it with setPager, setModuleId picks the module, and execute posts it through
 * InformationApi.postInformationNews. The callback stores the response's page block on the task
 * with setPaginator and delivers the list.
 */
package com.app.net.information;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.information.InformationReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationNewsTask extends PagingRequest {
    /**
     * Package-private and shared by initRequest, setModuleId and execute.
     */
    InformationReq informationReq;
    public InformationNewsTask(ClientContext c) {
        super(c);
    }
    @Override
    protected void initRequest() {
        // The request is kept across initRequest() calls, so the module id stays set for later pages.
        if(informationReq==null){
            informationReq = new InformationReq();
        }
        setPager(informationReq);
    }

    /**
     * Requires initRequest() first, since informationReq is null until then.
     */
    public void setModuleId(String moduleId){
        informationReq.moduleId = moduleId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        InformationApi informationApi = retrofit.create(InformationApi.class);
        Call<ResultObject<News>> news = informationApi.postInformationNews(getHeaders(), informationReq);
        news.enqueue(new ResultCallback<ResultObject<News>>(this,informationReq) {
            @Override
            public Object parseBody(Response<ResultObject<News>> response) {
                ResultObject<News> resultObject = response.body();
                // The page block is kept on the task itself, and only the list is handed back as
                // the result.
                InformationNewsTask.this.setPaginator(resultObject.page);
                return resultObject.list;
            }

        });
    }
}
