package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.ConsultIssueReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.DeptsConsultRes;
import com.app.net.callback.ResultCallback;
import com.app.utiles.other.NumberUtils;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 用户发起图文问诊
 */
public class ConsultIssue extends ApiTask {

    /**
     * 发起图文问诊 (无参数)
     */
    public final static int ISSUE_CODE = 126;

    /**
     * 发起图文问诊 (带参数)
     */
    public final static int ISSUE_CODE_WITH_ARG = 125;

    /**
     * Stays null until initRequest runs or a send method assigns it. A request given to a send
     * method is kept by initRequest.
     */
    private ConsultIssueReq request;

    public ConsultIssue(ClientContext c) {
        super(c);
    }

    /**
     * Creates a request only when none is set yet, so one passed to a send method survives
     * preparation.
     */
    @Override protected void initRequest() {
        if (request == null) {
            request = new ConsultIssueReq();
        }
        setRequest(request);
    }

    /**
     * 发起平台问诊
     *
     * @param request 问诊的内容
     */
    public void sendPlatformPicIssue(ConsultIssueReq request) {
        // Replaces the held request and tags it for the platform service.
        this.request = request;
        this.request.service = "smarthos.consult.platform.pic.issue";
        setRequest(this.request);
    }

    /**
     * 支付费用
     *
     * @param price 人名币
     */
    public void setPayFee(String price) {
        // Converts yuan to fen, rounding to the nearest fen. For example, "12.50" becomes 1250. A price
        // that cannot be parsed becomes 0. The request must exist before this is called.
        request.payFee =
            (int) Math.round(NumberUtils.toDouble(price, 0) * 100); // 将人名币转化为分
    }

    /**
     * 发起一对一问诊
     *
     * @param request 问诊的内容
     */
    public void sendOne2OnePicIssue(ConsultIssueReq request) {
        this.request = request;
        this.request.service = "smarthos.consult.one2one.pic.issue";
        setRequest(this.request);
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.issueConsult(getHeaders(), request)
            .enqueue(new ResultCallback<ResultObject<DeptsConsultRes>>(this, request) {
                // Hands on only the single result object, not a list.
                @Override public Object parseBody(
                    Response<ResultObject<DeptsConsultRes>> response) {
                    return response.body().obj;
                }

                // Always reports ISSUE_CODE, whatever code comes in.
                @Override public int getWhat(int code) {
                    return super.getWhat(ISSUE_CODE);
                }

                // Every failure is reported as ISSUE_CODE_WITH_ARG.
                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(ISSUE_CODE_WITH_ARG, errorText);
                }
            });
    }
}
