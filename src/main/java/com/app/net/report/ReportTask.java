/*
 * Loads a page of reports for a hosId, compatMobile and compatName. initRequest registers a new
 * ReportReq with setPager, setReportInfo fills it, and execute posts it through
 * ReportApi.postReport with the task's headers. The callback returns the response list and reports
 * fixed task ids instead of status codes.
 */
package com.app.net.report;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.report.ReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.report.ReportRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Paged report request. The request object is created in initRequest() and filled in by setReportInfo.
 */
public class ReportTask extends PagingRequest {


    private ReportReq reportReq;
    /**
     * Given to the one-argument getWhat in place of the status code, while TASK_ID_SECONDARY goes
     * to the two-argument one.
     */
    public static final int TASK_ID_PRIMARY = 1;
    public static final int TASK_ID_SECONDARY = 2;

    public ReportTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        reportReq = new ReportReq();
        setPager(reportReq);
    }

    /**
     * Must run after initRequest(), which creates reportReq. A later initRequest() replaces the request
     * and drops these values.
     */
    public void setReportInfo(String id, String compatMobile, String compatName) {
        // The mobile is the second argument and the name the third, although the fields below are
        // written name first.
        reportReq.hosId = id;
        reportReq.compatName=compatName;
        reportReq.compatMobile=compatMobile;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        Call<ResultObject<ReportRes>> call = retrofit.create(ReportApi.class)
                .postReport(getHeaders(), reportReq);
        call.enqueue(new ResultCallback<ResultObject<ReportRes>>(this, reportReq) {
            @Override
            public Object parseBody(Response<ResultObject<ReportRes>> response) {
                // Only the list field is delivered, and obj and page are not read.
                return response.body().list;
            }

            @Override
            public int getWhat(int statusCode) {
                return super.getWhat(TASK_ID_PRIMARY);
            }

            @Override
            public int getWhat(int statusCode, String requestMethod) {
                return super.getWhat(TASK_ID_SECONDARY, requestMethod);
            }
        });
    }
}
