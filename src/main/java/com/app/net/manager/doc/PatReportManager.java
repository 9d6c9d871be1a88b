/*
 * Submits a follow-up visit report to a doctor, with an optional list of attachment ids. setData
 * fills the doctor id, compatId, description, year, month and attachments into the request that
 * init created. request posts it through ApiDoc.report. The call is typed with BaseResult rather
 * than ResultObject, so the whole body is returned instead of one field.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.PatReportReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *复诊
 */

public class PatReportManager extends AbstractBaseManager
{
    private PatReportReq req;

    public PatReportManager(RequestBack dataCallBack)
    {
        super(dataCallBack);
    }

    @Override
    protected void init()
    {
        req = new PatReportReq();
        setBaseReq(req);
    }

    /**
     * year and month are Strings passed through as given; this method checks neither format nor
     * range.
     */
    public void setData(String docId, String compatId, String description, String year, String month, List<String> attaIdList){
        req.docId = docId;
        req.compatId = compatId;
        req.description = description;
        req.year = year;
        req.month = month;
        //空列表时传null
        req.attaIdList = (attaIdList != null && attaIdList.size() == 0) ? null : attaIdList;
    }

    @Override
    protected void request(Retrofit retrofit, String methodName)
    {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<BaseResult> call = apiDoc.report(getHeadMap(), req);
        call.enqueue(new RequestResultListener<BaseResult>(this, req)
        {
            @Override
            public Object getObject(Response<BaseResult> response)
            {
                BaseResult result = response.body();
                // The listener receives the full result object, not a list or an obj field.
                return  result;
            }
        });
    }
}
