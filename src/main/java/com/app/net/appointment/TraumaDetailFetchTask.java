/*
 * Fetches fundus appointment details, despite the class name. initRequest creates an
 * IllEyeTraumaDetailsReq, and selectFundusDetail sets the fundus detail service. execute sends the
 * request through AppointmentApi.queryFundusDetails, and the callback returns the
 * IllEyeFundusDetailsRes held in obj. Outcomes map to REQUEST_CODE 800 or ERROR_CODE 801, except
 * that an error message of "-2" is reported with 800.
 */
package com.app.net.appointment;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ill.IllEyeTraumaDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TraumaDetailFetchTask extends ApiTask {

    public static final int REQUEST_CODE = 800;

    public static final int ERROR_CODE = 801;

    private IllEyeTraumaDetailsReq request;

    public TraumaDetailFetchTask(final ClientContext context) {
        super(context);
    }


    @Override
    protected void initRequest() {
        request = new IllEyeTraumaDetailsReq();
        setRequest(request);
    }

    /**
     * This is the only service this class sets.
     */
    public void selectFundusDetail() {
        request.service = "smarthos.appointment.fundus.detail";
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(AppointmentApi.class).queryFundusDetails(getHeaders(), request).enqueue(
                new ResultCallback<ResultObject<IllEyeFundusDetailsRes>>(this, request) {

                    @Override
                    public Object parseBody(Response<ResultObject<IllEyeFundusDetailsRes>> response) {
                        ResultObject<IllEyeFundusDetailsRes> obj = response.body();
                        // Only the details object is passed on; the wrapper is dropped.
                        return obj.obj;
                    }

                    @Override
                    public int getWhat(int error) {
                        return super.getWhat(REQUEST_CODE);
                    }

                    @Override
                    public int getWhat(int error, String errorMsg) {
                        // An error whose message is exactly "-2" is reported under REQUEST_CODE,
                        // along with its message, so the caller handles it on the same code as a
                        // result. Any other message, including null, goes to ERROR_CODE, because
                        // "-2".equals(null) is false.
                        if ("-2".equals(errorMsg))
                            return super.getWhat(REQUEST_CODE, errorMsg);
                        return super.getWhat(ERROR_CODE, errorMsg);
                    }
                }
        );
    }
}
