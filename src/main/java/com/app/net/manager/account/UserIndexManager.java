/*
 * Fetches the user's index data with a plain BaseReq whose service field selects the call. request
 * enqueues getUserIndex, and its listener unwraps the IndexDataVO. It also rewrites the success
 * and failure codes to HOME_SUCCEED and HOME_FAILED, so the receiving RequestBack can tell this
 * reply apart from others.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.IndexDataVO;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UserIndexManager extends AbstractBaseManager {

    /**
     * Result codes passed up in place of the listener's own what value.
     */
    public static final int HOME_SUCCEED = 310;
    public static final int HOME_FAILED = 320;

    private BaseReq req;

    public UserIndexManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        // Reuses the existing request if init runs again, then resets the service name each time
        // so it is set before setBaseReq.
        if(req == null){
            req = new BaseReq();
        }
        req.service = "smarthos.user.pat.index";
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<IndexDataVO>> call = api.getUserIndex(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<IndexDataVO>>(this,req) {
            @Override
            public Object getObject(Response<ResultObject<IndexDataVO>> response) {
                ResultObject<IndexDataVO> indexDataVOResult = response.body();
                IndexDataVO indexDataVO = indexDataVOResult.obj;
                return indexDataVO;
            }

            @Override
            public int onDealSucceed(int what) {
                // Ignores the incoming what and passes HOME_SUCCEED instead; the failure override
                // below does the same with HOME_FAILED and keeps msg.
                return super.onDealSucceed(HOME_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String msg) {
                return super.onDealFailed(HOME_FAILED,msg);
            }
        });
    }
}
