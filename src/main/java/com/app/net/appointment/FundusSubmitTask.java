/*
 * Submits a fundus appointment. initRequest creates the IllEyeFundusReq. setAttachmentIds and
 * setFundusInfo then fill in its attachment list, patient id, description and visit slot. execute
 * posts it through AppointmentApi.submitFundusAppoint, and the callback returns the
 * IllEyeFundusDetailsRes found in obj. The callback reports the outcome as REQUEST_CODE 704 or
 * ERROR_CODE 705.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeFundusReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FundusSubmitTask extends ApiTask {

    public static final int REQUEST_CODE = 704;

    public static final int ERROR_CODE = 705;

    private IllEyeFundusReq request;

    public FundusSubmitTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeFundusReq();
        setRequest(request);
    }

    public void setAttachmentIds(List<String> list){
        // An empty list is stored as null, so an empty selection sends no attachment list: []
        // becomes null, while ["a","b"] is kept as is. A null argument throws NullPointerException
        // at size().
        request.attaIdsList=list.size()==0?null:list;
    }

    /**
     * Copies the four values straight into the request with no checks, so null or empty strings go
     * through unchanged.
     */
    public void setFundusInfo(String compatId, String description, String visitingTime, String visitingAmpm) {
        request.compatId = compatId;
        request.description = description;
        request.visitingTime = visitingTime;
        request.visitingAmpm = visitingAmpm;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).submitFundusAppoint(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<IllEyeFundusDetailsRes>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<IllEyeFundusDetailsRes>> response) {
                        ResultObject<IllEyeFundusDetailsRes> obj = response.body();
                        // Returns the details object from obj, which describes the appointment the
                        // server created or updated.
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
