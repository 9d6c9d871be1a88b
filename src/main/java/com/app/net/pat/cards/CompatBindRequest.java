/*
 * Binds a related patient to a card through PatCardApi.bindCompatCard. initRequest registers an
 * empty CompatBindReq, setCompatParams fills commpatId and bookHosId, and execute posts it. The
 * callback returns obj as a UserCommonPatRecord and reports compatSuccessCode or compatFailCode.
 * It uses the CompatBindReq from the cards package, not the one that PatApi.bindCompat takes.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.CompatBindReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 绑定关联患者
 *
 */
public class CompatBindRequest extends ApiTask {

    private CompatBindReq compatBindRequest;
    public static final int compatSuccessCode = 802;
    public static final int compatFailCode = 803;

    public CompatBindRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        compatBindRequest = new CompatBindReq();
        // Registered once here; setCompatParams then edits this same object, so it needs
        // initRequest to have run first.
        setRequest(compatBindRequest);
    }

    public void setCompatParams(String commpatId, String bookHosId){
        compatBindRequest.commpatId = commpatId;
        compatBindRequest.bookHosId = bookHosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).bindCompatCard(getHeaders(), compatBindRequest)
                .enqueue(new ResultCallback<ResultObject<UserCommonPatRecord>>(this, compatBindRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<UserCommonPatRecord>> response) {
                        // Only the obj field is returned, typed as UserCommonPatRecord.
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Replaces any incoming code with compatSuccessCode. The override below
                        // replaces failure codes with compatFailCode and keeps the message.
                        return super.getWhat(compatSuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(compatFailCode, message);
                    }
                });
    }
}
