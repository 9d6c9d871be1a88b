/*
 * Submits an ocular-trauma appointment. initRequest creates the IllEyeTraumaReq. setAttachmentIds
 * and setTraumaInfo then fill in attachments, patient id, description, injury time, visit time and
 * area code. execute posts the request through AppointmentApi.submitTraumaAppoint, and the
 * callback returns the IllEyeTraumaDetailsRes found in obj. The callback reports the outcome as
 * REQUEST_CODE 708 or ERROR_CODE 709.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeTraumaReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TraumaSubmitTask extends ApiTask {

    /**
     * Set to 708, the same value as TraumaDetailTask.REQUEST_CODE, and ERROR_CODE matches that
     * class's 709 as well.
     */
    public static final int REQUEST_CODE = 708;

    public static final int ERROR_CODE = 709;

    private IllEyeTraumaReq request;

    public TraumaSubmitTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeTraumaReq();
        setRequest(request);
    }

    public void setAttachmentIds(List<String> list){
        // An empty list becomes null, so no attachment list is sent: [] becomes null, while ["x"]
        // is kept. A null argument throws NullPointerException at size().
        request.attaIdsList=list.size()==0?null:list;
    }

    /**
     * Parameters arrive as injuredTime then visitingTime, in a different order from the
     * assignments below; callers must pass them positionally in the parameter order.
     */
    public void setTraumaInfo(String compatId, String description,
                              String injuredTime, String visitingTime,String areaCode) {
        request.compatId = compatId;
        request.description = description;
        request.visitingTime = visitingTime;
        request.injuredTime = injuredTime;
        request.areaCode=areaCode;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).submitTraumaAppoint(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<IllEyeTraumaDetailsRes>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<IllEyeTraumaDetailsRes>> response) {
                        ResultObject<IllEyeTraumaDetailsRes> obj = response.body();
                        // Returns the trauma details from obj; the wrapper is discarded.
                        return obj.obj;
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
