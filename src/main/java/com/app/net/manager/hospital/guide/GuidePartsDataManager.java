/*
 * Fetches the body parts to show for a given sex and delivers them to the RequestBack as a list.
 * setData fills the request before the part call is enqueued, and the base listener's default
 * result codes apply.
 */
package com.app.net.manager.hospital.guide;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.guide.PartReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.PartsRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GuidePartsDataManager extends AbstractBaseManager {
    private PartReq req;

    public GuidePartsDataManager(RequestBack requestBack) {
        super(requestBack);
    }

    protected void init() {
        req = new PartReq();
        setBaseReq(req);
    }

    /**
     * Maps the numeric sex code to a letter: "1" gives "M" and "2" gives "F". Any other value,
     * including null, leaves partSex as it was, while sex always takes the raw value.
     */
    public void setData(String sex) {
        if("1".equals(sex))
            req.partSex = "M";
        if("2".equals(sex))
            req.partSex = "F";
        req.sex = sex;
    }


    @Override
    protected void request(Retrofit retrofit, String tag) {

        GuideApi GuideApi = retrofit.create(GuideApi.class);
        Call<ResultObject<PartsRes>> call = GuideApi.part(getHeadMap(), req);
        // req.sex is given to the listener as an extra argument, read at enqueue time, so a later
        // setData does not change the value this listener received.
        call.enqueue(new RequestResultListener<ResultObject<PartsRes>>(this, req,req.sex) {
            @Override
            public Object getObject(Response<ResultObject<PartsRes>> response) {
                ResultObject<PartsRes> body = response.body();
                List<PartsRes> list = body.list;
                return list;
            }
        });
    }
}
