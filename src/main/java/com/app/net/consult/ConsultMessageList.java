/*
 * Pages through the messages of one consultation using ConsultApi.fetchReplyList. initRequest
 * creates a ConsultReplyReq and registers it with setPager. setConsultId points the request at a
 * consultation and at the message-list service, and setChoice sets isChoice. parseBody records the
 * page info through setPaginator before returning the message list.
 */
package com.app.net.consult;

import com.app.net.callback.PagingRequest;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 问诊留言列表
 *     smarthos.consult.message.list.page
 */
public class ConsultMessageList extends PagingRequest {
    /**
     * 留言列表读取(无参数)
     */
    public final static int MESSAGE_LIST_CODE = 705;

    /**
     * 留言列表读取(有参数)
     */
    public final static int MESSAGE_LIST_CODE_WITH_ARG = 706;

    private ConsultReplyReq request;

    public ConsultMessageList(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultReplyReq();
        setPager(request);
    }

    /**
     * 设置请求问诊留言的问诊Id
     *
     * @param consultId 问诊Id
     */
    public void setConsultId(String consultId) {
        // ConsultReplyReq is the same type that postReply sends. That is why the reply content
        // fields are nulled here, so a list request carries no reply text. The service is also
        // fixed to the message-list query.
        this.request.consultId = consultId;
        this.request.service = "smarthos.consult.message.list.page";
        this.request.replyContent = null;
        this.request.replyContentType = null;
    }

    /**
     * 设置问诊是否被选择
     *
     * @param isChoice 是否选择
     */
    public void setChoice(boolean isChoice) {
        // initRequest sets no default here, so isChoice keeps whatever ConsultReplyReq starts with
        // until this is called.
        this.request.isChoice = isChoice;
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.fetchReplyList(getHeaders(), request)
            .enqueue(
                new ResultCallback<ResultObject<ConsultReplyRes>>(this, this.request) {
                    @Override public Object parseBody(
                        Response<ResultObject<ConsultReplyRes>> response) {
                        ResultObject<ConsultReplyRes> obj = response.body();
                        // Page info is stored before the message list is handed back.
                        setPaginator(obj.page);
                        return obj.list;
                    }

                    @Override public int getWhat(int code, String errorText) {
                        return super.getWhat(MESSAGE_LIST_CODE_WITH_ARG, errorText);
                    }

                    // Returns MESSAGE_LIST_CODE directly without calling super.getWhat. Errors
                    // go through super.getWhat with MESSAGE_LIST_CODE_WITH_ARG.
                    @Override public int getWhat(int code) {
                        return MESSAGE_LIST_CODE;
                    }
                });
    }
}
