/*
 * Requests the list of knowledge modules. initRequest builds a BaseReq with a fixed service name
 * and registers it, execute posts it through DocApi.fetchKnowPlate, and the callback returns the
 * list field of the body. The call is a single one with no paging state.
 */
package com.app.net.knowledge;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.doc.DocApi;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 获取知识库板块列表 */
public class KnowModuleListTask extends ApiTask {

    public static final int CODE_MODULE = 805;
    public static final int CODE_MODULE_ERR = 806;

    /**
     * Created in initRequest and read by execute, so execute depends on initRequest having run
     * first.
     */
    private BaseReq moduleReq;

    public KnowModuleListTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.moduleReq = new BaseReq();
        this.moduleReq.service = "smarthos.sns.knowledge.module.list";
        setRequest(this.moduleReq);
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<DocKnowPlateRes>> call =
                retrofit.create(DocApi.class).fetchKnowPlate(getHeaders(), this.moduleReq);
        call.enqueue(
                new ResultCallback<ResultObject<DocKnowPlateRes>>(this, this.moduleReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocKnowPlateRes>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        return super.getWhat(CODE_MODULE);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_MODULE_ERR, message);
                    }
                });
    }
}
