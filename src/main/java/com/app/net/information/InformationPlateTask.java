/*
 * Fetches the information module list. initRequest keeps one BaseReq and sets its service name
 * each time. execute posts it with InformationApi.postInformationPlate, and the callback returns
 * the response's list rather than its obj.
 */
package com.app.net.information;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.information.InformationPlateRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InformationPlateTask extends ApiTask {

    /**
     * Created on the first initRequest and reused after that, and execute sends whatever it holds.
     */
    BaseReq plateReq;
    public InformationPlateTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        if(plateReq==null){
            plateReq = new BaseReq();
        }
        // Set on every initRequest(), even for a reused request, because a BaseReq carries nothing
        // else to select this call.
        plateReq.service = "smarthos.information.news.module.list";
        setRequest(plateReq);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        InformationApi informationApi = retrofit.create(InformationApi.class);
        Call<ResultObject<InformationPlateRes>> plate = informationApi.postInformationPlate(getHeaders(), plateReq);
        plate.enqueue(new ResultCallback<ResultObject<InformationPlateRes>>(this,plateReq) {
            @Override
            public Object parseBody(Response<ResultObject<InformationPlateRes>> response) {
                ResultObject<InformationPlateRes> resultObject = response.body();
                // The call is typed with InformationPlateRes, yet the list field is what callers
                // receive, not obj.
                return resultObject.list;
            }

        });
    }
}
