/*
 * Sends the HomeReq created in init through HomeApi and reports the outcome to the RequestBack
 * through a RequestResultListener. The listener pulls out the obj payload and maps outcomes to the
 * two codes below.
 */
package com.app.net.manager.eye.home;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.eye.home.HomeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.HomeVo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeManager extends AbstractBaseManager{

    public final static int HOME_SUCCCESS=56603;
    public final static int HOME_WHAT_FAILED=56604;

    public HomeManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Assigns the base request field directly, and request later casts it back to HomeReq.
        this.baseReq=new HomeReq();
    }

    @Override
    protected void request(Retrofit retrofit, String baseUrl) {
        HomeApi service = retrofit.create(HomeApi.class);
        Call<ResultObject<HomeVo>> loginCall = service.homedetail(getHeadMap(), (HomeReq) this.baseReq);
        loginCall.enqueue(new RequestResultListener<ResultObject<HomeVo>>(this, this.baseReq) {

            @Override
            public Object getObject(Response<ResultObject<HomeVo>> response) {
                // Passes on only the HomeVo held in obj as the result.
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {
                // Returns the constant directly rather than passing it through the superclass
                // handler, as the failure path does.
                return HOME_SUCCCESS;
            }

            @Override
            public int onDealFailed(int what, String msg) {
                return super.onDealFailed(HOME_WHAT_FAILED, msg);
            }
        });
    }
}
