/*
 * Requests a code for a given compat id and mobile. initRequest makes a new
 * CodeModifyCardPhoneReq, setModifyCardPhoneInfo writes both values into it, and execute posts it
 * via CodeApi.postModifyCardPhoneCode with the task's headers. The callback returns the
 * CodeRegisterResult held in the body's obj and hands fixed task ids to the base getWhat instead
 * of the status code.
 */
package com.app.net.code;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.code.CodeModifyCardPhoneReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CodeModifyCardPhoneTask extends ApiTask {

    private CodeModifyCardPhoneReq modifyCardPhoneReq;

    /**
     * 1082 goes to the one-argument getWhat. MODIFY_PHONE_TASK_ID_ALT is 1083 and goes to the
     * two-argument one.
     */
    public static final int MODIFY_PHONE_TASK_ID = 1000 + 82;
    public static final int MODIFY_PHONE_TASK_ID_ALT = 1000 + 83;

    public CodeModifyCardPhoneTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        // Recreated on every call, so the values from setModifyCardPhoneInfo must be set again
        // afterwards.
        modifyCardPhoneReq = new CodeModifyCardPhoneReq();
        setRequest(modifyCardPhoneReq);
    }

    /**
     * Writes into the request made by initRequest(), so call it afterwards. The compatId argument is
     * stored in the field commpatId.
     */
    public void setModifyCardPhoneInfo(String compatId, String mobile) {
        modifyCardPhoneReq.commpatId = compatId;
        modifyCardPhoneReq.mobile = mobile;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        CodeApi codeApi = retrofit.create(CodeApi.class);
        Call<ResultObject<CodeRegisterResult>> call = codeApi.postModifyCardPhoneCode(getHeaders(), modifyCardPhoneReq);
        call.enqueue(new ResultCallback<ResultObject<CodeRegisterResult>>
                (this, modifyCardPhoneReq) {
            @Override
            public Object parseBody(Response<ResultObject<CodeRegisterResult>> response) {
                // Only obj is returned, and the rest of the ResultObject is dropped.
                return response.body().obj;
            }

            @Override
            public int getWhat(int statusCode) {
                return super.getWhat(MODIFY_PHONE_TASK_ID);
            }

            @Override
            public int getWhat(int statusCode, String requestMethod) {
                return super.getWhat(MODIFY_PHONE_TASK_ID_ALT, requestMethod);
            }
        });
    }
}
