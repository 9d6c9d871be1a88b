/*
 * Fetches new message data through HomeApi.fetchMsgNew, saves the returned object with DbHelper
 * and hands it on. The requesting flag keeps at most one request in flight per object: request
 * drops calls while the flag is set, and either getWhat override clears it when the callback
 * reports. Unlike the other tasks, the codes given to getWhat are forwarded unchanged.
 */
package com.app.net.home;

import com.app.db.DbHelper;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.MsgNew;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 新消息
 */
public class MsgNewTask extends ApiTask {

    /**
     * Created lazily with a null context and never replaced, so every getInstance caller shares it
     * and its requesting flag.
     */
    private static MsgNewTask instance;

    private boolean requesting;

    public MsgNewTask(ClientContext context) {
        super(context);
    }

    public static MsgNewTask getInstance() {
        if (instance == null) {
            instance = new MsgNewTask(null);
        }
        return instance;
    }

    @Override
    protected void initRequest() {
        this.req = new BaseReq();
        this.req.service = "smarthos.user.pat.index";
        this.setRequest(this.req);
    }

    @Override
    public void request(String tag) {
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        super.request(tag);
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<MsgNew>> call =
                retrofit.create(HomeApi.class).fetchMsgNew(getHeaders(), this.req);
        call.enqueue(
                new ResultCallback<ResultObject<MsgNew>>(this, this.req) {
                    @Override
                    public Object parseBody(Response<ResultObject<MsgNew>> response) {
                        // The object is stored first and only then returned as the result.
                        MsgNew obj = response.body().obj;
                        DbHelper.save(obj);
                        return obj;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Clears the in-flight flag so a later request can send again.
                        requesting = false;
                        return super.getWhat(code);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        requesting = false;
                        return super.getWhat(code, message);
                    }
                });
    }
}
