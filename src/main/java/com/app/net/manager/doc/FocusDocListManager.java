/*
 * Lists the doctors the user follows. init assigns a new FocusDocListReq directly to the inherited
 * baseReq field instead of keeping a field of its own. request casts baseReq back to
 * FocusDocListReq for ApiDoc.docList and returns the body's list of SysDocVo. Success is reported
 * as FOCUS_DOC_SUCCESS.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.FocusDocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.SysDocVo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 我关注的医生列表
 */

public class FocusDocListManager extends AbstractBaseManager
{

    public FocusDocListManager(RequestBack requestBack)
    {
        super(requestBack);
    }

    @Override
    protected void init()
    {
        baseReq = new FocusDocListReq();
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        // The cast depends on init having stored a FocusDocListReq in baseReq. Any other object
        // there would throw ClassCastException.
        Call<ResultObject<SysDocVo>> call = apiDoc.docList(getHeadMap(), (FocusDocListReq)baseReq);
        call.enqueue(new RequestResultListener<ResultObject<SysDocVo>>(this,baseReq)
        {
            @Override
            public Object getObject(Response<ResultObject<SysDocVo>> response)
            {
                return response.body().list;
            }

            @Override
            public int onDealSucceed(int what)
            {
                // The constant is returned directly without calling super.onDealSucceed, unlike
                // the other managers here.
                return FOCUS_DOC_SUCCESS;
            }
        });

    }
    public static final int FOCUS_DOC_SUCCESS = 97414;

}
