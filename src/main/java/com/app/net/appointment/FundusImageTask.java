/*
 * Requests an image string for a fundus or an ocular-trauma appointment. initRequest creates an
 * IllEyeFundusCancelReq, and one of the two select methods sets its service name. execute posts it
 * through AppointmentApi.queryFundusImage, and the callback hands back the string in the
 * response's obj field. The callback reports the outcome as REQUEST_CODE 906 or ERROR_CODE 907.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeFundusCancelReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FundusImageTask extends ApiTask {

    public static final int REQUEST_CODE = 906;

    public static final int ERROR_CODE = 907;

    /**
     * Request type shared with cancellation; only its service field is written in this class.
     */
    private IllEyeFundusCancelReq request;

    public FundusImageTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeFundusCancelReq();
        setRequest(request);
    }

    public void selectFundusImage() {
        request.service = "smarthos.appointment.fundus.img";
    }

    public void selectTraumaImage() {
        request.service = "smarthos.appointment.oculartrauma.img";
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).queryFundusImage(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<String>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<String>> response) {
                        ResultObject<String> obj = response.body();
                        // The result is the bare string from obj; the wrapper is discarded.
                        return obj.obj;
                    }

                    @Override
                    public int getWhat(int error) {
                        // Always reports 906, whatever value the base passes in.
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
