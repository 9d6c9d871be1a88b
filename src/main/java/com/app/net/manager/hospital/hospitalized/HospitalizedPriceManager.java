/*
 * Queries inpatient costs for one day and delivers the result object to the RequestBack under
 * codes 903 and 904. setData fills in the hospital and identity card number and defaults the cost
 * date to today, after which setTime may replace the date. request enqueues the call, passes the
 * date as an extra listener argument, and treats server code "1" on the failure path as success.
 */
package com.app.net.manager.hospital.hospitalized;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.hospitalized.HospitalizedpRriceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.HospitalizedPriceRes;
import com.app.utiles.date.DateUtils;
import com.retrofits.net.common.RequestBack;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPriceManager extends AbstractBaseManager {

    public static final int PRICE_WHAT_SUCCEED  = 903;
    public static final int PRICE_WHAT_FAILED  = 904;

    private HospitalizedpRriceReq req ;

    public HospitalizedPriceManager(RequestBack requestBack) {
        super(requestBack);
    }
    protected void init() {
        req = new HospitalizedpRriceReq();
        setBaseReq(req);
    }

    public void setData( String hosId,String numderId) {
        req.orgid = hosId;
        req.hosid = hosId;
        req.patientidentitycardnumber = numderId;
        // Defaults the queried day to today's date, formatted with DateUtils.DATE_FORMAT. A later
        // setTime call overrides it, but calling setData again resets it to today.
        String time = DateUtils.format(new Date(), DateUtils.DATE_FORMAT);
        setTime(time);
    }

    public void setTime(String time ){
        // The string is sent as given, and nothing here checks its format.
        req.costdate  = time;
    }
    @Override
    protected void request(Retrofit retrofit, String tag) {
        HospitalizedApi searchApi = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<HospitalizedPriceRes>> call = searchApi.hospitalizedPrice(getHeadMap(), req);
        // req.costdate is also handed to the listener and captured when the call is enqueued, so a
        // later setTime does not change the value this listener received.
        call.enqueue(new RequestResultListener<ResultObject<HospitalizedPriceRes>>(this, req,req.costdate) {

            @Override
            public Object getObject(Response<ResultObject<HospitalizedPriceRes>> response) {
                ResultObject<HospitalizedPriceRes> body = response.body();
                // Delivers obj, the single cost result, rather than a list.
                return body.obj;
            }
            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(PRICE_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                // For example, code "1" gives what 903 and any other code gives 904. Either way
                // the call goes through onDealFailed with the original code.
                what = PRICE_WHAT_FAILED;
                // code "1" is reported as success
                if("1".equals(code))
                    what = PRICE_WHAT_SUCCEED;
                return super.onDealFailed(what, code);
            }
        });
    }
}
