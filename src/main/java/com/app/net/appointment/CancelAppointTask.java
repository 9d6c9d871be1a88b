/*
 * Sends a request that gives up a fundus or ocular-trauma appointment. initRequest creates the
 * IllEyeFundusCancelReq, and cancelFundus or cancelTrauma then fills in its service name and
 * appointment id. execute posts the request through AppointmentApi.cancelFundusAppoint and passes
 * the whole BaseResult body to the callback. The callback reports the outcome as REQUEST_CODE 706
 * or ERROR_CODE 707.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeFundusCancelReq;
import com.app.net.res.BaseResult;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CancelAppointTask extends ApiTask {

    public static final int REQUEST_CODE = 706;

    public static final int ERROR_CODE = 707;

    private IllEyeFundusCancelReq request;

    public CancelAppointTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeFundusCancelReq();
        setRequest(request);
    }

    /**
     * Sets both service and id; if both cancel methods are called before sending, the values from
     * the later call are the ones sent.
     */
    public void cancelFundus(String id) {
        request.service = "smarthos.appointment.fundus.giveup.modify";
        request.id = id;
    }

    public void cancelTrauma(String id) {
        request.service = "smarthos.appointment.oculartrauma.giveup.modify";
        request.id = id;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        // Both kinds of cancellation go through this one endpoint; only the service string written
        // above distinguishes them.
        retrofit.create(AppointmentApi.class).cancelFundusAppoint(getHeaders(), request).enqueue(
                new ResultCallback<BaseResult>(this, request) {

                    @Override
                    public Object parseBody(Response<BaseResult> response) {
                        BaseResult obj = response.body();
                        // Returns the whole body rather than a nested field.
                        return obj;
                    }

                    @Override
                    public int getWhat(int error) {
                        return super.getWhat(REQUEST_CODE);
                    }

                    @Override
                    public int getWhat(int error, String errorMsg) {
                        return super.getWhat(ERROR_CODE, errorMsg);
                    }
                }
        );
    }
}
