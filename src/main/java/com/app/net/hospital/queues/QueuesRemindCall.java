/*
 * Turns queue-call reminders on or off for one visit. initRequest creates the QueuesRemindReq, and
 * enableRemind or disableRemind fills it and records the mode. execute then posts the request
 * through QueuesApi.remindQueue and hands the mode to the callback. Both result forms are reported
 * under this class's two fixed codes instead of the server's code.
 */
package com.app.net.hospital.queues;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.queues.QueuesRemindReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QueuesRemindCall extends ApiTask {

    public static final int CODE_REMIND = 5612;
    public static final int CODE_REMIND_ALT = 5613;

    private QueuesRemindReq request;
    /**
     * Empty until enableRemind or disableRemind runs. After that it holds "open" or "close" for
     * whichever of the two ran last, and execute passes that value into the callback.
     */
    private String remindState="";


    public QueuesRemindCall(ClientContext mContext) {
        super(mContext);
    }

    @Override
    protected void initRequest() {
        request = new QueuesRemindReq();
        setRequest(request);
    }

    public  void enableRemind(String hosid,String deptid,String docid,String idcard,
                              String userid,String visitdate,String ghnumber,String remind){
        request.hosid = hosid;
        request.deptid = deptid;
        request.idcard = idcard;
        request.userid = userid;
        request.docid = docid;
        request.visitdate = visitdate;
        request.ghnumber = ghnumber;
        request.remind = remind;
        request.type = "1";
        remindState = "open";

    }
    public  void disableRemind(String hosid,String deptid,String docid,String idcard,String visitdate){
        request.hosid = hosid;
        request.deptid = deptid;
        request.idcard = idcard;
        request.docid = docid;
        request.type = "2";
        // Clearing the reminder-only fields keeps values from an earlier enableRemind on this
        // instance out of the close request. For example, enable then disable sends type "2" with
        // userid, ghnumber and remind null, and leaves remindState "close".
        request.userid = null;
        request.visitdate = visitdate;
        request.ghnumber = null;
        request.remind = null;
        remindState = "close";

    }



    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<String>> listCall = retrofit.create(QueuesApi.class).remindQueue(getHeaders(), request);
        listCall.enqueue(new ResultCallback<ResultObject<String>>(this, request,remindState) {

            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int code) {
                // The incoming code is ignored, so every call of this form reports CODE_REMIND.
                return super.getWhat(CODE_REMIND);
            }

            @Override
            public int getWhat(int code, String errmsg) {
                return super.getWhat(CODE_REMIND_ALT, errmsg);
            }

        });
    }
}
