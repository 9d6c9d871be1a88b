/*
 * Sends a reply into a consultation. setDataConsultType chooses the platform or one-to-one reply
 * service from the consultation type and stores the id, and setData fills in the content and its
 * type. request posts the shared ConsultReplyReq through ConsultApi.consultReply. The whole
 * response body, not just obj, goes to the listener, with 703 on success and 704 on failure.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultMessage;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 会话回复
 */
public class ConsultReplyManager extends AbstractBaseManager
{
    public static final int REPLY_WHAT_SUCCESS = 703;

    public static final int REPLY_WHAT_FAILED = 704;

    private ConsultReplyReq req;

    public ConsultReplyManager(RequestBack obj)
    {
        super(obj);
    }

    @Override
    protected void init()
    {
        req = new ConsultReplyReq();
        setBaseReq(req);
    }

    public void setDataConsultType(String id,String type)
    {
        // Only the exact string "PLATFORMPIC" selects the platform service. Null or any other
        // value, such as "platformpic", falls back to the one-to-one service, and calling equals
        // on the literal avoids a NullPointerException for null.
        if ("PLATFORMPIC".equals(type))
        {
            req.service = "smarthos.consult.platform.pic.reply";
        } else
        {
            req.service = "smarthos.consult.one2one.pic.reply";
        }
        req.consultId = id;

    }

    /**
     * Call setDataConsultType first; this method only writes content and type, and both stay on
     * req for later sends until replaced.
     */
    public void setData(String replyContent, String replyContentType)
    {
        req.replyContent = replyContent;
        req.replyContentType = replyContentType;
    }

    @Override
    protected void request(Retrofit retrofit, String typeName)
    {
        ConsultApi chatApi = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultMessage>> call = chatApi.consultReply(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultMessage>>(this, req, typeName)
        {
            @Override
            public Object getObject(Response<ResultObject<ConsultMessage>> response)
            {
                // The whole ResultObject is returned, so receivers read obj from it themselves.
                return response.body();

            }

            @Override
            public int onDealSucceed(int what)
            {
                return REPLY_WHAT_SUCCESS;
            }

            @Override
            public int onDealFailed(int what, String errorEntity)
            {
                return super.onDealFailed(REPLY_WHAT_FAILED, errorEntity);
            }
        });
    }

}
