/*
 * Looks up the departments suited to symptoms at a hospital and delivers them to the RequestBack
 * as a list. The DeptsReq can be filled in two ways, both with the hospital id: by a list of
 * detail ids, or by one symptom id. request then enqueues the dept call and tags each outcome with
 * 500 or 501 in place of the listener's own codes.
 */
package com.app.net.manager.hospital.guide;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.guide.DeptsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.SymptomDeptRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GuideDeptDataManager extends AbstractBaseManager {
    public static final int SYM_WHAT_SUCCEED = 500;
    public static final int SYM_WHAT_FAILED = 501;

    private DeptsReq req;

    public GuideDeptDataManager(RequestBack requestBack) {
        super(requestBack);
    }

    protected void init() {
        req = new DeptsReq();
        setBaseReq(req);
    }

    /**
     * Sets the detail ids and the hospital but leaves symId as it was. Because the same req object
     * is reused, calling setSymid earlier means both fields are sent together.
     */
    public void setDetailId(List<String> detailId, String hostId) {
        req.detailId = detailId;
        req.hosId = hostId;
    }
    /**
     * Sets the symptom id and the hospital but leaves detailId untouched. Any list from an earlier
     * setDetailId call is still sent with this request.
     */
    public void setSymid(String symId, String hostId) {
        req.symId = symId;
        req.hosId = hostId;
    }
    @Override
    protected void request(Retrofit retrofit, String tag) {

        GuideApi GuideApi = retrofit.create(GuideApi.class);
        Call<ResultObject<SymptomDeptRes>> call = GuideApi.dept(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<SymptomDeptRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<SymptomDeptRes>> response) {
                ResultObject<SymptomDeptRes> body = response.body();
                // Only the list from the wrapper is delivered; obj is ignored.
                List<SymptomDeptRes> list = body.list;
                return list;
            }

            @Override
            public int onDealSucceed(int what) {
                // The incoming what is replaced by 500 on success; on failure, 501 is sent with
                // the server's code.
                return super.onDealSucceed(SYM_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(SYM_WHAT_FAILED, code);
            }
        });
    }
}
