/*
 * Queries test reports for an ID card number at a hospital within a date window. setQueryParams
 * fills in the identity fields and delegates to setDateRange, which builds begin and end strings
 * through formatMonthsAgo. execute posts the request through CheckApi.fetchTestReport and returns
 * the response list. The two getWhat overrides replace any incoming code with CODE_TEST_REPORT or,
 * in the form that takes a cause, CODE_TEST_REPORT_DETAIL.
 */
package com.app.net.hospital.check;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.check.TestReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.TestReportResult;
import com.app.utiles.date.DateUtils;
import com.core.net.client.ClientContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;
import retrofit2.Retrofit;

public class TestReportLoader extends ApiTask {
    public final static int CODE_TEST_REPORT = 706;
    public final static int CODE_TEST_REPORT_DETAIL = 708;
    public TestReportReq request;

    public TestReportLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new TestReportReq();
        setRequest(request);
    }

    /**
     * hosid fills both hosid and orgid. Needs the request from initRequest, and range is passed
     * on to setDateRange.
     */
    public void setQueryParams(String idcard, String hosid, int range) {
        this.request.idcard = idcard;
        this.request.hosid = hosid;
        this.request.orgid = hosid;
        setDateRange(range);
    }

    // 0: last month, 1: last three months, 2: from six to three months ago
    public void setDateRange(final int range) {
        // Today, formatted with DateUtils.DATE_FORMAT; the begin dates instead use the yyyy-MM-dd
        // pattern below.
        String endDate = DateUtils.formatDate(new Date(System.currentTimeMillis()), DateUtils.DATE_FORMAT);
        String beginDate = "";
        switch (range) {
            case 0:
                // The range itself is passed as the option, which works because options 0 to 2
                // line up with ranges 0 to 2. For example, range 1 becomes three months back.
                beginDate = formatMonthsAgo(range);
                break;
            case 1:
                beginDate = formatMonthsAgo(range);
                break;
            case 2:
                beginDate = formatMonthsAgo(range);
                // The end moves from today to option 1, three months back, so range 2 ends on the
                // same day range 1 begins.
                endDate = formatMonthsAgo(1);
                break;
            default:
                // Any value outside 0 to 2 leaves both dates as empty strings.
                endDate = "";
                break;
        }
        this.request.bdate = beginDate;
        this.request.edate = endDate;
    }

    public String formatMonthsAgo(final int option) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar c =Calendar.getInstance();
        String someDate="";
        switch (option) {
            case 0:
                c.setTime(new Date());
                // Calendar steps back a month and clamps the day if needed: from the 31st into a
                // 30-day month it gives the 30th.
                c.add(Calendar.MONTH, -1);
                someDate =sdf.format(c.getTime());
                break;
            case 1:
                c.setTime(new Date());
                c.add(Calendar.MONTH, -3);
                someDate =sdf.format(c.getTime());
                break;
            case 2:
                c.setTime(new Date());
                c.add(Calendar.MONTH, -6);
                someDate =sdf.format(c.getTime());
                break;
            default:
                break;
        }
        return someDate;
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(CheckApi.class)
                .fetchTestReport(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<TestReportResult>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<TestReportResult>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        // The incoming code is ignored, so every call reports CODE_TEST_REPORT
                        // (706) to the parent mapping.
                        return super.getWhat(CODE_TEST_REPORT);
                    }

                    @Override
                    public int getWhat(int code, String cause) {
                        // The two-argument form likewise always uses CODE_TEST_REPORT_DETAIL (708)
                        // and passes the cause through.
                        return super.getWhat(CODE_TEST_REPORT_DETAIL, cause);
                    }

                });
    }
}
