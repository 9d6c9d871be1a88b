/*
 * Pages through a doctor's consultations, with department, illness and sort filters. Each filter
 * setter writes one field of the shared ConsultAllListReq and then resets paging, so a changed
 * filter starts a fresh list. setDocId sets the service name and doctor without resetting. Every
 * response updates the paginator from its page before the list is returned with code 3450 or 3451.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultAllListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 我的 问诊列表
 */
public class ConsultAllListManager extends AbstractBasePageManager
{
    public static final int GET_SUCCEED = 3450;

    public static final int GET_FAILED = 3451;

    private ConsultAllListReq req;

    public ConsultAllListManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ConsultAllListReq();
        setBasePager(req);
    }

    /**
     * The service name is set only here, so a request sent before setDocId carries whatever
     * service ConsultAllListReq starts with.
     */
    public void setDocId(String docId)
    {
        req.service = "smarthos.consult.all.list.page";
        req.docId = docId;

    }

    public void setParameterDept(String stdDeptId)
    {
        req.stdDeptId = stdDeptId;
        setPagerRest();
    }

    public void setParameterIllnessName(String name)
    {
        // name must not be null, because equals is called on it. The catch-all label clears the
        // filter by sending null instead of the label text.
        if (name.equals("全部疾病"))
        {
            req.illnessName = null;
        }
        else
        {
            req.illnessName = name;
        }
        setPagerRest();
    }

    public void setParameterSort(int sort)
    {
        // 0 clears sort, 1 sorts by praise count descending and 2 by read count descending. Any
        // other value keeps the previous sort but still resets paging; for example, 5 after 1
        // keeps "PRAISE_COUNT.DESC".
        switch (sort)
        {
            case 0:
                req.sort = null;
                break;
            case 1:
                req.sort = "PRAISE_COUNT.DESC";
                break;
            case 2:
                req.sort = "READ_COUNT.DESC";
                break;
        }
        setPagerRest();
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ConsultApi service = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultInfoDTO>> call = service.consultList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultInfoDTO>>(this, req)
        {

            @Override
            public Object getObject(Response<ResultObject<ConsultInfoDTO>> response)
            {
                ResultObject<ConsultInfoDTO> obj = response.body();
                List<ConsultInfoDTO> res = obj.list;
                // The paginator is set before returning so the pager reflects this page when the
                // list reaches the caller.
                ConsultAllListManager.this.setPaginator(obj.page);
                return res;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return super.onDealSucceed(GET_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(GET_FAILED, errorEntity);
            }
        });

    }
}
