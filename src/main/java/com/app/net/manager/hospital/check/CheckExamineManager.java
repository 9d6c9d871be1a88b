/*
 * Queries a patient's test report list for one hospital over a chosen period. setData fills the id
 * card and hospital fields, then calls setDate, which turns a period code into begin and end dates
 * through getStartDate. request posts the TestReportReq through CheckApi.testReport and returns
 * the response list.
 */
package com.app.net.manager.hospital.check;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.check.TestReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.TestReportResult;
import com.app.utiles.date.DateUtils;
import com.retrofits.net.common.RequestBack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 检验报告列表
 */

public class CheckExamineManager extends AbstractBaseManager {
    public TestReportReq req;
    /**
     * These codes replace the incoming ones in the success and failure callbacks of the list
     * request: 706 for success and 708 for failure.
     */
    public static final int DELETE_SUCCED = 706;
    public static final int DELETE_FAILED = 708;

    public CheckExamineManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new TestReportReq();
        setBaseReq(req);
    }

    /**
     * The hospital id is written to both hosid and orgid, so after this call the two fields hold
     * the same value.
     */
    public void setData(String idCard, String hosid, int time) {
        req.idcard = idCard;
        req.hosid = hosid;
        req.orgid = hosid;
        setDate(time);
    }

    /**
     * Period codes: 0 covers the last month up to today, 1 the last three months up to today, and
     * 2 the span from six months ago to three months ago, which continues where code 1 stops. Any
     * other code sets both dates to empty strings. The end date for codes 0 and 1 is formatted
     * with DateUtils.DATE_FORMAT, while start dates use yyyy-MM-dd.
     */
    public void setDate(int time) {
        String endDate = DateUtils.format(new Date(System.currentTimeMillis()), DateUtils.DATE_FORMAT);
        String startTime = "";
        String endTime = "";
        switch (time) {
            case 0:
                startTime = getStartDate(0);
                endTime = endDate;
                break;
            case 1:
                startTime = getStartDate(1);
                endTime = endDate;
                break;
            case 2:
                startTime = getStartDate(2);
                endTime = getStartDate(1);
                break;
            default:
                break;
        }
        req.bdate = startTime;
        req.edate = endTime;
    }

    /**
     * Counts back from the current moment by 1, 3 or 6 months for codes 0, 1 and 2 and formats the
     * result as yyyy-MM-dd; any other code gives an empty string. Calendar clamps the day when the
     * target month is shorter, so going back one month from the 31st lands on the last day of that
     * month.
     */
    public String getStartDate(int time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date m1;
        Date m3;
        Date m6;
        String startTime = "";
        switch (time) {
            case 0:
                c.setTime(new Date());
                c.add(Calendar.MONTH, -1);
                m1 = c.getTime();
                startTime = format.format(m1);

                break;
            case 1:
                c.setTime(new Date());
                c.add(Calendar.MONTH, -3);
                m3 = c.getTime();
                startTime = format.format(m3);

                break;
            case 2:
                c.setTime(new Date());
                c.add(Calendar.MONTH, -6);
                m6 = c.getTime();
                startTime = format.format(m6);
                break;
            default:
                break;
        }
        return startTime;
    }


    @Override
    protected void request(Retrofit retrofit, String recordId) {


        CheckApi service = retrofit.create(CheckApi.class);
        Call<ResultObject<TestReportResult>> call = service.testReport(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<TestReportResult>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<TestReportResult>> response) {
                ResultObject<TestReportResult> body = response.body();
                List<TestReportResult> list = body.list;
                return list;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(DELETE_SUCCED);
            }

            @Override
            public int onDealFailed(int what, String data) {

                return super.onDealFailed(DELETE_FAILED, data);
            }
        });
    }
}
