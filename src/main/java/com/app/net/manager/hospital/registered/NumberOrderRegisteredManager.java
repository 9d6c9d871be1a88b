/*
 * Places a registration order for a chosen appointment slot over Retrofit and hands the booked
 * order back through the shared request listener. init creates one OrderReq and registers it with
 * the base manager. setData then fills it and picks the backend service from the booking type.
 * request sends that same object and extracts the BookOrderVo from the reply, so setData has to
 * run after init and before request.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.OrderReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.BookOrderVo;
import com.app.utiles.other.Logger;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 挂号号源下单
 */
public class NumberOrderRegisteredManager extends AbstractBaseManager {
    /**
     * Single request body reused for every send; setData changes it in place rather than building
     * a new one.
     */
    private OrderReq req;

    public NumberOrderRegisteredManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new OrderReq();
        setBaseReq(req);
    }

    /**
     * @param type       1：当天挂号，2：普通挂号
     * @param patnumid   号源编号
     * @param orgid      机构编号
     * @param patid      患者编号
     * @param patvisitid 就诊人当前住院或门诊的次数
     * @param cardNumber 就诊卡号
     **/
    public void setData(int type, String patnumid, String orgid, String patid,
                        String patvisitid, String cardNumber){

        req.orgid=orgid;
        req.patid=patid;
        req.patvisitid=patvisitid;
        req.jzkh=cardNumber;

        // Each branch writes only its own id field: type 1 sets numid and type 2 sets patnumid, so
        // the other field keeps whatever it held before. Any other type value sets neither id and
        // leaves service as it was.
        if(type==1){
            req.service = "smarthos.yygh.apiOrderService.prePayment";
            req.numid=patnumid;
            Logger.log("当天挂号","==============");
        }
        if(type==2){
            req.service = "smarthos.yygh.apiOrderService.register";
            req.patnumid=patnumid;
            Logger.log("普通挂号","==============");
        }
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiRegistered service = retrofit.create(ApiRegistered.class);
        Call<ResultObject<BookOrderVo>> call = service.docOrder(getHeadMap(), req);
        // No success or failure overrides here, so the listener's own what values reach the caller
        // unchanged.
        call.enqueue(new RequestResultListener<ResultObject<BookOrderVo>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<BookOrderVo>> response) {
                ResultObject<BookOrderVo> body = response.body();
                // The payload handed on is the obj field of the parsed response body.
                BookOrderVo obj=body.obj;
                return obj;
            }
        });
    }
}
