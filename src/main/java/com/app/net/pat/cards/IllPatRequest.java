/*
 * Queries the list of related patient cards. initRequest registers an empty IllPatReq with no
 * parameters to fill, and execute posts it through PatCardApi.queryIllPat. The callback returns
 * the response's list rather than obj. Outcomes are reported as illSuccessCode or illFailCode
 * regardless of the incoming code.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.IllPatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 *  查询患者卡列表
 *
 */
public class IllPatRequest extends ApiTask {

    IllPatReq illPatRequest;
    public static final int illSuccessCode = 702;
    public static final int illFailCode = 703;

    public IllPatRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        illPatRequest = new IllPatReq();
        setRequest(illPatRequest);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).queryIllPat(getHeaders(),illPatRequest)
                .enqueue(new ResultCallback<ResultObject<IllPatRes>>(this,illPatRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<IllPatRes>> response) {
                        // The declared result type is IllPatRes, but the list field is what gets
                        // returned here, unlike the add and modify requests.
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        // The incoming code is discarded in favour of illSuccessCode, and failures
                        // below become illFailCode.
                        return super.getWhat(illSuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(illFailCode, message);
                    }
                });
    }
}
