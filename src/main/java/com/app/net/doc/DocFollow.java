/*
 * Follows or unfollows a doctor through the single followDoc call. follow and unfollow each set
 * the doctor id, the service string and the followed flag, so execute sends whichever of them was
 * called last. Results always come back as 800 or 801, and the flag is passed to the callback as
 * text.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocAttentionReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocFollow extends ApiTask {
    private DocAttentionReq req;
    public static final int REQUEST_CODE = 800;
    public static final int ERROR_CODE = 801;
    /**
     * Records whether follow or unfollow was called last; only execute reads it.
     */
    private boolean followed;

    public DocFollow(ClientContext context) {
        super(context);

    }

    @Override
    protected void initRequest() {
        req = new DocAttentionReq();
        setRequest(req);
    }

    public void follow(String docId) {
        if (req == null) req = new DocAttentionReq();
        req.docId = docId;
        req.service = "smarthos.follow.docpat.add";
        followed = true;
    }

    public void unfollow(String docId) {
        if (req == null) req = new DocAttentionReq();
        req.docId = docId;
        req.service = "smarthos.follow.docpat.delete";
        followed = false;
    }


    @Override
    protected void execute(Retrofit retrofit, String url) {
        // followed + "" turns the flag into "true" or "false" when the request is sent, so calling
        // follow or unfollow later does not change what this callback carries.
        retrofit.create(DocApi.class).followDoc(getHeaders(), req).enqueue(new ResultCallback<ResultObject<String>>(this, req, followed + "") {
            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int code) {
                return REQUEST_CODE;
            }

            @Override
            public int getWhat(int code, String msg) {
                return ERROR_CODE;
            }
        });
    }
}
