/*
 * Sends one request through ApiMain.imageCode using a CodeRegisterReq that init creates and
 * registers with the base manager, and that setDataImage fills before the call. The obj field of
 * the reply is handed back as the result. Success and failure are reported under this class's own
 * what codes instead of the values passed in.
 */
package com.app.net.manager.other.main;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.code.CodeRegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainManger extends AbstractBaseManager {
    private CodeRegisterReq req;
    /**
     * Passed to the base success handler in place of whatever what value arrives, so listeners can
     * tell this request's outcome apart.
     */
    public static final int CODE_WHAT_SUCCEED = 0x258;
    public static final int CODE_WHAT_FAILED = 0x259;

    public MainManger(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CodeRegisterReq();
        setBaseReq(req);
    }

    /**
     * Fills three fields of the request created in init; req is only assigned there, so init must
     * have run before this is called.
     */
    public void setDataImage(String compatId, Integer bookHosId, Integer bookNumId) {
        req.compatId = compatId;
        req.bookHosId = bookHosId;
        req.bookNumId = bookNumId;

    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiMain service = retrofit.create(ApiMain.class);
        // The endpoint is declared with MainRes, but the body is read as CodeRegisterResult
        Call<ResultObject<CodeRegisterResult>> call = (Call<ResultObject<CodeRegisterResult>>) (Call) service.imageCode(
                getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CodeRegisterResult>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<CodeRegisterResult>> response) {
                ResultObject<CodeRegisterResult> body = response.body();
                CodeRegisterResult obj = body.obj;
                return obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(CODE_WHAT_SUCCEED);

            }

            @Override
            public int onDealFailed(int what, String coed) {
                return super.onDealFailed(CODE_WHAT_FAILED, coed);

            }
        });
    }
}
