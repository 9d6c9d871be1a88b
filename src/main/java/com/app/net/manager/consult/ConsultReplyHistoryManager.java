/*
 * Pages through the replies of one consultation. setData points the shared ConsultReplyReq at a
 * consultation, sets the list service and clears the reply fields. request posts it via
 * consultReplyHistory, updates the paginator from each page and returns the list with code 705 or
 * 706.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultReplyRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *回复列表
 */
public class ConsultReplyHistoryManager extends AbstractBasePageManager
{
    public static final int REPLY_HISTORY_WHAT_SUCCESS = 705;

    public static final int REPLY_HISTORY_WHAT_FAILED = 706;

    private ConsultReplyReq req;

    public ConsultReplyHistoryManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ConsultReplyReq();
        setBasePager(req);

    }

    /**
     * Switching consultation here does not call setPagerRest, so paging state stays as it was
     * unless it is reset elsewhere.
     */
    public void setData(String id){
        req.consultId=id;
        req.service="smarthos.consult.message.list.page";
        // The content fields are nulled because ConsultReplyReq is also the type used to send a
        // reply, and a list request carries no message.
        req.replyContent=null;
        req.replyContentType=null;
    }

    @Override
    protected void request(Retrofit retrofit, String url)
    {
        ConsultApi chatApi = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultReplyRes>> call = chatApi.consultReplyHistory(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultReplyRes>>(this, req)
        {
            @Override
            public Object getObject(Response<ResultObject<ConsultReplyRes>> response)
            {
                ResultObject<ConsultReplyRes> res = response.body();
                // The paginator is set from this page before the list is returned, so the next
                // load continues from here.
                ConsultReplyHistoryManager.this.setPaginator(res.page);
               return res.list;
            }

            @Override
            public int onDealSucceed(int what)
            {
                return REPLY_HISTORY_WHAT_SUCCESS;
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(REPLY_HISTORY_WHAT_FAILED, errorEntity);
            }
        });
    }
}
