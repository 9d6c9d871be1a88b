/*
 * Queries check reports for an ID card number at a hospital over a date window. setQueryParams
 * fills in the identity fields and calls setDateRange, which turns a range code into begin and end
 * date strings through formatMonthsAgo. execute then posts the request through
 * CheckApi.fetchCheckReport and returns the response list. The dates come from the clock at the
 * moment setDateRange runs, not the moment the request is sent.
 */
package com.app.net.hospital.check;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.check.CheckReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckReportResult;
import com.app.utiles.date.DateUtils;
import com.core.net.client.ClientContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckReportLoader extends ApiTask {
    public CheckReportReq request;

    public CheckReportLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new CheckReportReq();
        setRequest(request);
    }

    /**
     * hosid fills both hosid and orgid; call after initRequest, since range goes on to
     * setDateRange.
     */
    public void setQueryParams(String idcard, String hosid, int range) {
        this.request.idcard = idcard;
        this.request.hosid = hosid;
        this.request.orgid = hosid;
        setDateRange(range);
    }

    // 0: last month, 1: last three months, 2: from six to three months ago
    public void setDateRange(final int range) {
        // The end date defaults to today in the shared DateUtils pattern, while the begin dates
        // come from the local yyyy-MM-dd formatter in formatMonthsAgo.
        String endDate = DateUtils.formatDate(new Date(System.currentTimeMillis()), DateUtils.DATE_FORMAT);
        String beginDate = "";
        switch (range) {
            case 0:
                beginDate = formatMonthsAgo(0);
                break;
            case 1:
                beginDate = formatMonthsAgo(1);
                break;
            case 2:
                beginDate = formatMonthsAgo(2);
                // formatMonthsAgo takes option codes, not month counts. Option 2 means six months
                // back and option 1 means three, so this pair gives the older of the two windows.
                endDate = formatMonthsAgo(1);
                break;
            default:
                // Any other range sends both dates as empty strings.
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
                // Calendar clamps the day when the earlier month is shorter. On the 31st, stepping
                // back into a 30-day month gives the 30th.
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
            // An unknown option returns an empty string.
            default:
                break;
        }
        return someDate;
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(CheckApi.class)
                .fetchCheckReport(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<CheckReportResult>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<CheckReportResult>> response) {
                        return response.body().list;
                    }

                });
    }
}
