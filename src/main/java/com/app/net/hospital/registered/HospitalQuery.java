package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.common.base.context.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalQuery extends ApiTask {

    /**
     * Reported instead of the server's code: 2223 on success, 2224 on error.
     */
    public static final int CODE_HOSPITAL = 2223;
    public static final int CODE_HOSPITAL_ALT = 2224;

    private HospitalReq request;

    public HospitalQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void init() {
        request = new HospitalReq();
        setReq(request);
    }

    /**
     * 城市ID
     */
    public void setCityId(String cityId){
        // Writes into the request made in init().
        request.cityid = cityId;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<YyghYyxx>> hosCall = retrofit.create(RegisteredApi.class).queryHospitals(getHeaders(), request);
        hosCall.enqueue(new ResultCallback<ResultObject<YyghYyxx>>(this, request) {

            @Override
            public Object parseData(Response<ResultObject<YyghYyxx>> response) {
                // Only the list part of the body is passed on.
                return response.body().list;
            }

            @Override
            public int onSuccessCode(int code) {
                // The incoming code is ignored, so every success reports CODE_HOSPITAL.
                return super.onSuccessCode(CODE_HOSPITAL);
            }

            @Override
            public int onErrorCode(int code, String errmsg) {
                return super.onErrorCode(CODE_HOSPITAL_ALT, errmsg);
            }

        });
    }

}
