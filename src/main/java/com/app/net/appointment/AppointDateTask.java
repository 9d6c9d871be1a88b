/*
 * Fetches appointment dates or schedule entries from the server. initRequest creates one
 * IllAppointDateReq and hands it to the base task. One of the two select methods then writes its
 * service name into that request. execute posts it through AppointmentApi.queryAppointDate, and
 * the callback passes back the response's list and tags the outcome with REQUEST_CODE or
 * ERROR_CODE. A select method only works after initRequest has assigned the request.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllAppointDateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class AppointDateTask extends ApiTask {

    /**
     * Message code reported by the callback's one-argument getWhat; ERROR_CODE (701) is the code
     * for the error overload.
     */
    public static final int REQUEST_CODE = 700;

    public static final int ERROR_CODE = 701;

    /**
     * Shared by the select methods and execute, so whichever service name was written last is the
     * one sent.
     */
    private IllAppointDateReq request;

    public AppointDateTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllAppointDateReq();
        setRequest(request);
    }

    public void selectVisitingTime() {
        request.service = "smarthos.appointment.oculartrauma.visitingtime";
    }

    public void selectSchemeList() {
        request.service = "smarthos.appointment.fundus.scheme.list";
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).queryAppointDate(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<IllAppointDateRes>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<IllAppointDateRes>> response) {
                        ResultObject<IllAppointDateRes> obj = response.body();
                        // Returns the list field rather than obj, so the caller receives a
                        // collection of IllAppointDateRes and not a single record.
                        return obj.list;
                    }

                    @Override
                    public int getWhat(int error) {
                        // Ignores the incoming value and always reports REQUEST_CODE (700).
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
