/*
 * Cancels a picture-and-text consultation through ConsultApi.cancelConsult. initRequest creates
 * the CancelconsultReq and hands it to setRequest. setCancelInfo then fills the consultation id
 * and reason on that same object, and execute posts it with the task's headers. Outcomes are
 * reported under this class's own two codes, not the codes the callback receives.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.CancelconsultReq;
import com.app.net.res.ResultObject;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 取消图文问诊
 */
public class CancelConsult extends ApiTask {

    /**
     * Created only in initRequest. setCancelInfo needs that to have run first, or the field is
     * still null.
     */
    private CancelconsultReq request;

    /**
     * 请求取消问诊(无参数)
     */
    public final static int CANCEL_CODE = 6450;

    /**
     * 请求取消问诊(带参数)
     */
    public final static int CANCEL_CODE_WITH_ARG = 6451;

    public CancelConsult(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new CancelconsultReq();
        setRequest(request);
    }

    /**
     * 设置取消问诊的内容
     *
     * @param consultId 问诊Id
     * @param disagreeReason 取消原因
     */
    public void setCancelInfo(String consultId, String disagreeReason) {
        // Writes straight onto the request built by initRequest with no checks, so a null id or
        // reason is stored as given.
        this.request.consultId = consultId;
        this.request.disagreeReason = disagreeReason;
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.cancelConsult(getHeaders(), request)
            .enqueue(new ResultCallback<ResultObject<String>>(this, this.request) {
                @Override public Object parseBody(Response<ResultObject<String>> response) {
                    return super.parseBody(response);
                }

                // Ignores the incoming code and always reports CANCEL_CODE. The error variant
                // below likewise always reports CANCEL_CODE_WITH_ARG along with the error text.
                @Override public int getWhat(int code) {
                    return super.getWhat(CANCEL_CODE);
                }

                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(CANCEL_CODE_WITH_ARG, errorText);
                }
            });
    }
}
