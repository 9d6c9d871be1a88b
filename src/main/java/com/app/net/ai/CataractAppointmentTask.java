/*
 * Sends a cataract appointment request through AiApi.postCataract and reports the outcome with
 * this task's own message codes. initRequest creates the CataractReq, sets its fixed service name
 * and registers it with setRequest. Callers fill its fields through getRequest, and execute later
 * posts that same object with the shared headers. The callback returns only the obj field of the
 * response body.
 */
package com.app.net.ai;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ai.CataractReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ai.AiResultBean;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CataractAppointmentTask extends ApiTask {

    /**
     * Handed to ResultCallback in place of whatever success code arrives, so listeners match on
     * 90031 for this task and on 90032 for its failures.
     */
    public static final int CODE_CATARACT = 90031;
    public static final int CODE_CATARACT_ERR = 90032;

    private CataractReq cataractReq;

    public CataractAppointmentTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.cataractReq = new CataractReq();
        this.cataractReq.service = "smarthos.appointment.cataract";
        setRequest(this.cataractReq);
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<AiResultBean>> call =
                retrofit.create(AiApi.class).postCataract(getHeaders(), this.cataractReq);
        // The call is enqueued rather than run in place, so execute returns at once and the
        // overrides below run when the reply comes back.
        call.enqueue(
                new ResultCallback<ResultObject<AiResultBean>>(this, this.cataractReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<AiResultBean>> response) {
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        return super.getWhat(CODE_CATARACT);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_CATARACT_ERR, message);
                    }
                });
    }

    /**
     * Returns the request built in initRequest, so callers can fill its fields before execution.
     * It is null until initRequest has run.
     */
    public CataractReq getRequest() {
        return cataractReq;
    }
}
