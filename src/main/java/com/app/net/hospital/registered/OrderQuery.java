/*
 * Submits a registration order in one of two modes chosen by type. setOrderParams fills the
 * OrderReq from initRequest with patient fields, and the type picks both the service name and the
 * ID field that carries numId. execute posts the request through RegisteredApi.submitOrder and
 * returns the envelope's BookOrderVo obj.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.OrderReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.BookOrderVo;
import com.app.utiles.other.Logger;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrderQuery extends ApiTask {

    private OrderReq request;

    public OrderQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new OrderReq();
        setRequest(request);
    }

    public void setOrderParams(int type,String numId, String orgId, String patId, String patVisitId, String jzkh ){

        request.orgid = orgId;//医院ID
        request.patid = patId;//病人ID
        request.patvisitid = patVisitId;
        request.jzkh = jzkh;//就诊卡号

        // The two checks are separate ifs, but at most one can match. Any type other than 1 or 2
        // sets no service and no ID, so values from an earlier call stay in place.
        if (type==1){//当日挂号
            request.service="smarthos.yygh.apiOrderService.prePayment";
            // Neither branch clears the other's ID field. Reusing an instance with type 1 and then
            // type 2 therefore sends both numid and patnumid.
            request.numid = numId;
            Logger.log("当天挂号","==============");
        }
        if (type==2){//普通挂号
            request.service="smarthos.yygh.apiOrderService.register";
            request.patnumid = numId;
            Logger.log("普通挂号","==============");
        }
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<BookOrderVo>> bookCall = retrofit.create(RegisteredApi.class).submitOrder(getHeaders(), request);
        bookCall.enqueue(new ResultCallback<ResultObject<BookOrderVo>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<BookOrderVo>> response) {
                return response.body().obj;
            }
        });
    }

}
