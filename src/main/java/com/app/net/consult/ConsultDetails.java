/*
 * Fetches one consultation's details with ConsultApi.consultDetails and delivers its
 * ConsultInfoDTO payload. initRequest builds the ConsultDetailsReq with isChoice already true. One
 * of the two setters puts the consultId on it, and execute posts it. Success and failure are
 * reported under DETAILS_CODE and DETAILS_CODE_WITH_ARG whatever code the callback is given.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.ConsultDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取问诊详情
 */
public class ConsultDetails extends ApiTask {
    /**
     * 获取问诊单详情(无参数)
     */
    public final static int DETAILS_CODE = 300;

    /**
     * 获取问诊单详情(有参数)
     */
    public final static int DETAILS_CODE_WITH_ARG = 301;

    private ConsultDetailsReq request;

    public ConsultDetails(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultDetailsReq();
        // Default for callers that only use setConsultId; setConsultIdAndChoice can override it.
        request.isChoice = true;
        setRequest(request);
    }

    /**
     * 设置问诊单的Id
     *
     * @param consultId 问诊Id
     */
    public void setConsultId(String consultId) {
        // The request must already exist from initRequest.
        this.request.consultId = consultId;
    }

    /**
     * 设置问诊单的Id和是否选择标志
     *
     * @param consultId 问诊Id
     * @param isChoice 是否选择
     */
    public void setConsultIdAndChoice(String consultId, boolean isChoice) {
        this.request.consultId = consultId;
        // Replaces the true default set in initRequest; passing false sends isChoice as false.
        this.request.isChoice = isChoice;
    }
    @Override protected void execute(Retrofit r, String url) {
        ConsultApi api = r.create(ConsultApi.class);
        api.consultDetails(getHeaders(), this.request)
            .enqueue(new ResultCallback<ResultObject<ConsultInfoDTO>>(this, request) {
                @Override public Object parseBody(Response<ResultObject<ConsultInfoDTO>> response) {
                    // Returns only the obj payload, not the wrapper, so listeners receive a
                    // ConsultInfoDTO.
                    ResultObject<ConsultInfoDTO> obj = response.body();
                    return obj.obj;
                }

                @Override public int getWhat(int code) {
                    return super.getWhat(DETAILS_CODE);
                }

                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(DETAILS_CODE_WITH_ARG, errorText);
                }
            });
    }
}
