/*
 * Deletes a patient card through ApiCards.delCards. init creates the DeletePatCardReq once and
 * registers it, and setData sets the commpatId to remove. The reply's obj is returned. With no
 * success or failure overrides, the base listener's own what codes are used.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.DeletePatCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeletePatCardManager extends AbstractBaseManager {
    private DeletePatCardReq req;

    public DeletePatCardManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Keeps the existing request if init is called again, so a commpatId set earlier is not
        // lost.
        if (req == null) {
            req = new DeletePatCardReq();
        }
        setBaseReq(req);
    }

    public void setData(String commpatId) {
        req.commpatId = commpatId;
    }


    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<IllPatRes>> call = service.delCards(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<IllPatRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<IllPatRes>> response) {
                IllPatRes obj = response.body().obj;
                return obj;
            }
        });
    }
}
