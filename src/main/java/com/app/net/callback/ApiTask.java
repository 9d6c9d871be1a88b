package com.app.net.callback;

import com.app.net.req.BaseReq;
import com.core.net.client.ClientContext;
import com.framework.net.core.RetrofitManager;
import com.framework.net.task.BaseTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Retrofit;

/**
 * 接口请求任务: initRequest() builds the request body (run by the constructor), setters fill it,
 * request() sends it through execute(Retrofit, String), and the callback's result reaches the
 * ClientContext's onBack with the string the request was started with.
 */
public abstract class ApiTask extends BaseTask {

    protected BaseReq req;
    private String token;

    public ApiTask(ClientContext context) {
        super(context);
        initRequest();
    }

    protected abstract void initRequest();

    protected abstract void execute(Retrofit retrofit, String token);

    protected void setRequest(BaseReq req) {
        this.req = req;
    }

    /**
     * Sends the request with this string, which onBack hands back (ChatSendTask's send).
     */
    protected void setToken(String token) {
        this.token = token;
        request(token);
    }

    /**
     * 请求头: the logged-in user's token
     */
    protected Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        String userToken = ApiConfig.getToken();
        if (userToken != null)
            headers.put("token", userToken);
        return headers;
    }

    protected String getRandom() {
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    public void request() {
        request(token);
    }

    public void request(String token) {
        Retrofit retrofit = new RetrofitManager().build(new ApiConfig());
        execute(retrofit, token);
    }
}
