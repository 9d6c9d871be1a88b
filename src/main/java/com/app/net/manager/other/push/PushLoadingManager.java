/*
 * Reports a push device id to the server through ApiPush.pushId. init creates the PushIdReq and
 * registers it, and setData stores the id on it. The whole BaseResult body is returned as the
 * result, with the base listener's own success and failure codes.
 */
package com.app.net.manager.other.push;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.push.PushIdReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PushLoadingManager extends AbstractBaseManager {
    PushIdReq req;

    public PushLoadingManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Reuses an existing request object if init runs again, so an id already set is kept.
        if (req == null) {
            req = new PushIdReq();
        }
        setBaseReq(req);
    }

    public void setData(String pushId) {
        req.deviceId = pushId;
    }


    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiPush service = retrofit.create(ApiPush.class);
        Call<BaseResult> call = service.pushId(getHeadMap(),req);
        // The other argument is forwarded to the listener here, unlike most managers in this
        // package.
        call.enqueue(new RequestResultListener<BaseResult>(this,req,other) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                return response.body();
            }

        });
    }
}
