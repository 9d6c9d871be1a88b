/*
 * Fetches the illness names for one standard department via ConsultApi.getIllnessNames.
 * initRequest creates the GetIllnessReq, setStdDeptId puts the department id on it, and execute
 * posts it. parseBody returns the response's list field. Results are reported under ILLNESS_CODE
 * or ILLNESS_CODE_WITH_ARG regardless of the incoming code.
 */
package com.app.net.consult;

import com.app.net.callback.ApiTask;
import com.app.net.req.consult.GetIllnessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.IllnessName;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class IllnessNameList extends ApiTask {
    /**
     * 获取疾病的名字列表(无参数)
     */
    public final static int ILLNESS_CODE = 1300;

    /**
     * 获取疾病的名字列表(带参数)
     */
    public final static int ILLNESS_CODE_WITH_ARG = 1301;

    private GetIllnessReq request;

    public IllnessNameList(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request= new GetIllnessReq();
        setRequest(request);
    }

    /**
     * 设置请求的科室Id
     *
     * @param stdDeptId 科室Id
     */
    public void setStdDeptId(String stdDeptId) {
        // Must follow initRequest, since it writes onto the request created there.
        this.request.stdDeptId = stdDeptId;
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.getIllnessNames(getHeaders(), request)
            .enqueue(
                new ResultCallback<ResultObject<IllnessName>>(this, this.request) {
                    @Override public Object parseBody(
                        Response<ResultObject<IllnessName>> response) {
                        ResultObject<IllnessName> obj = response.body();
                        // The names arrive in list, not obj, so this list is what listeners
                        // receive.
                        return obj.list;
                    }

                    @Override public int getWhat(int code) {
                        return super.getWhat(ILLNESS_CODE);
                    }

                    @Override public int getWhat(int code, String errorText) {
                        return super.getWhat(ILLNESS_CODE_WITH_ARG, errorText);
                    }
                });
    }
}
