/*
 * Posts a reply to a consultation through ConsultApi.postReply. initRequest creates the
 * ConsultReplyReq. setReplyTarget picks the platform or one-to-one reply service and sets the
 * consultId, and setReplyContent fills in the text and its type. execute then sends the request.
 * Unlike the other tasks here, parseBody hands back the whole ResultObject rather than its
 * payload.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 回复问诊留言
 */
public class ConsultReply extends ApiTask {
    /**
     * 发表留言回复(无参数)
     */
    public final static int REPLY_CODE = 703;

    /**
     * 发表留言回复(有参数)
     */
    public final static int REPLY_CODE_WITH_ARG = 704;

    private ConsultReplyReq request;

    public ConsultReply(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultReplyReq();
        setRequest(request);
    }

    /**
     * 设置需要回复的目标,包括问诊类型 与 问诊Id
     *
     * @param consultId 问诊Id
     * @param issueType 问诊类型
     */
    public void setReplyTarget(String consultId, String issueType) {
        // Only the exact string PLATFORMPIC selects the platform reply service. Any other
        // issueType falls to the one-to-one service, including null, since equals is called on the
        // constant.
        if ("PLATFORMPIC".equals(issueType)) {
            this.request.service = "smarthos.consult.platform.pic.reply";
        } else {
            this.request.service = "smarthos.consult.one2one.pic.reply";
        }
        this.request.consultId = consultId;
    }

    /**
     * 设置回复的内容
     *
     * @param replyContent 回复的内容
     * @param replyContentType 回复的内容类型
     */
    public void setReplyContent(String replyContent, String replyContentType) {
        // Content and type are stored as given, with no check that either one is set.
        this.request.replyContent = replyContent;
        this.request.replyContentType = replyContentType;
    }

    @Override protected void execute(Retrofit r, final String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.postReply(getHeaders(), request)
            .enqueue(
                new ResultCallback<ResultObject<ConsultMessage>>(this, request, uri) {
                    @Override public Object parseBody(
                        Response<ResultObject<ConsultMessage>> response) {
                        // Listeners receive the ResultObject<ConsultMessage> wrapper itself, not
                        // its obj field.
                        return response.body();
                    }

                    // Failures are always reported under REPLY_CODE_WITH_ARG with the error text,
                    // whatever code arrives.
                    @Override public int getWhat(int code, String errorText) {
                        return super.getWhat(REPLY_CODE_WITH_ARG, errorText);
                    }

                    // Returns REPLY_CODE directly without calling super.getWhat.
                    @Override public int getWhat(int code) {
                        return REPLY_CODE;
                    }
                });
    }
}
