/*
 * Posts the eye AI settings request: initRequest builds an EyeAiReq with a fixed service name and
 * registers it, then execute sends it through AiApi.postEyeAi. Unlike the cataract task, the
 * callback returns the list field of the body, not obj.
 */
package com.app.net.ai;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.ai.EyeAiReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.SysAdSetting;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 人工智能 --系统广告设置 */
public class EyeAiSysAdTask extends ApiTask {

    public static final int CODE_EYE_AI = 90033;
    public static final int CODE_EYE_AI_ERR = 90034;

    /**
     * Created in initRequest and read by execute, so initRequest must have run first.
     */
    private EyeAiReq eyeAiReq;

    public EyeAiSysAdTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.eyeAiReq = new EyeAiReq();
        this.eyeAiReq.service = "smarthos.sys.ad.setting.eye";
        setRequest(this.eyeAiReq);
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<SysAdSetting>> call =
                retrofit.create(AiApi.class).postEyeAi(getHeaders(), this.eyeAiReq);
        call.enqueue(
                new ResultCallback<ResultObject<SysAdSetting>>(this, this.eyeAiReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<SysAdSetting>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        return super.getWhat(CODE_EYE_AI);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_EYE_AI_ERR, message);
                    }
                });
    }
}
