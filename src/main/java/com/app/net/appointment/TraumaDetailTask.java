/*
 * Fetches ocular-trauma appointment details. initRequest creates an IllEyeTraumaDetailsReq, and
 * selectTraumaDetail sets the trauma detail service. execute posts it through
 * AppointmentApi.queryTraumaDetails, and the callback returns the IllEyeTraumaDetailsRes found in
 * obj. Outcomes map to REQUEST_CODE 708 or ERROR_CODE 709. An error message of exactly "-2" is
 * routed to 708 instead.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeTraumaDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TraumaDetailTask extends ApiTask {

    public static final int REQUEST_CODE = 708;

    public static final int ERROR_CODE = 709;

    private IllEyeTraumaDetailsReq request;

    public TraumaDetailTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeTraumaDetailsReq();
        setRequest(request);
    }

    public void selectTraumaDetail() {
        request.service = "smarthos.appointment.oculartrauma.detail";
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).queryTraumaDetails(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<IllEyeTraumaDetailsRes>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<IllEyeTraumaDetailsRes>> response) {
                        ResultObject<IllEyeTraumaDetailsRes> obj = response.body();
                        // Passes only the details object; the caller never sees the wrapper
                        // fields.
                        return obj.obj;
                    }

                    @Override
                    public int getWhat(int error) {
                        return super.getWhat(REQUEST_CODE);
                    }

                    @Override
                    public int getWhat(int error, String errorMsg) {
                        // A "-2" message is reported under 708 with the message attached; every
                        // other message, including null, is reported under 709.
                        if ("-2".equals(errorMsg))
                            return super.getWhat(REQUEST_CODE, errorMsg);
                        return super.getWhat(ERROR_CODE, errorMsg);
                    }
                }
        );
    }
}
