/*
 * Runs one of three follow-up actions on a consultation through the single
 * ConsultApi.businessConsult call: completing a one-to-one record, completing a platform case, or
 * praising. initRequest creates the ConsultBusinessReq. setBusinessAction then sets the service
 * string and consultId on it, and execute posts it. Only the service field tells these actions
 * apart.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.ConsultBusinessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultBusiness extends ApiTask {
    private ConsultBusinessReq request;

    /**
     * Success code for every action; failures are reported as BUSINESS_CODE_WITH_ARG together with
     * the error text.
     */
    public final static int BUSINESS_CODE = 600;

    public final static int BUSINESS_CODE_WITH_ARG = 601;

    public ConsultBusiness(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultBusinessReq();
        setRequest(request);
    }

    /**
     * 设置问诊的业务操作
     *      1：一对一完善病历
     *      2：平台图文完成
     *      3：点赞
     *
     * @param operation 操作类型
     * @param consultId 问诊Id
     */
    public void setBusinessAction(int operation, String consultId){
        // The id is stored before the switch, so it is set even when the operation matches no
        // case.
        this.request.consultId = consultId;

        // For example, 2 selects smarthos.consult.platform.pic.complete. A value outside 1–3
        // matches no case and leaves service at whatever it already held.
        switch (operation) {
            case 1: {
                request.service = "smarthos.consult.one2one.pic.complete";
                break;
            }
            case 2: {
                request.service = "smarthos.consult.platform.pic.complete";
                break;
            }
            case 3: {
                request.service = "smarthos.consult.praise";
                break;
            }
        }
    }

    @Override protected void execute(Retrofit r, final String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.businessConsult(getHeaders(), request)
            .enqueue(new ResultCallback<ResultObject<ConsultInfo>>(this, request, uri) {
                @Override public Object parseBody(Response<ResultObject<ConsultInfo>> response) {
                    return super.parseBody(response);
                }

                // Returns BUSINESS_CODE directly without calling super.getWhat.
                @Override public int getWhat(int code) {
                    return BUSINESS_CODE;
                }

                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(BUSINESS_CODE_WITH_ARG, errorText);
                }
            });
    }
}
