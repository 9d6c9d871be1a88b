/*
 * Fetches the symptoms for a body part the user picked, based on the part's id, age and sex. The
 * list is delivered to the RequestBack under the base listener's default codes.
 */
package com.app.net.manager.hospital.guide;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.guide.SymptomReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.PartsRes;
import com.app.net.res.hospital.guide.SymptomRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GuideSymptomDataManager extends AbstractBaseManager {
    private SymptomReq req;

    public GuideSymptomDataManager(RequestBack requestBack) {
        super(requestBack);
    }

    protected void init() {
        req = new SymptomReq();
        setBaseReq(req);
    }

    /**
     * Copies the part id and age from the chosen part.
     */
    public void setData(PartsRes bean) {
        req.partId = bean.id;
        req.age = bean.age;
        // Derives the gender from bean.partSex: "1" becomes "M" and "2" becomes "F". Any other
        // value leaves gender as an earlier call set it, or unset.
        if ("1".equals(bean.partSex))
            req.gender = "M";
        if ("2".equals(bean.partSex))
            req.gender = "F";
    }

    @Override
    protected void request(Retrofit retrofit, String tag) {

        GuideApi GuideApi = retrofit.create(GuideApi.class);
        Call<ResultObject<SymptomRes>> call = GuideApi.symptom(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<SymptomRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<SymptomRes>> response) {
                ResultObject<SymptomRes> body = response.body();
                // Only the symptom list from the wrapper is delivered.
                List<SymptomRes> list = body.list;
                return list;
            }
        });
    }
}
