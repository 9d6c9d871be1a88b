/*
 * Queries a patient's check report list for one hospital over a chosen period, building a
 * CheckReportReq the same way CheckExamineManager builds its request. setData fills the id card
 * and hospital fields and calls setDate, which gets the begin and end dates from getStartDate.
 * request posts the request through CheckApi.checkReport and returns the response list without
 * overriding the listener's codes.
 */
package com.app.net.manager.hospital.check;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.check.CheckReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckReportResult;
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
 * 检查报告列表
 */

public class CheckVerifyManager extends AbstractBaseManager {
    public CheckReportReq req;

    public CheckVerifyManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CheckReportReq();
        setBaseReq(req);
    }

    /**
     * hosid is copied into orgid as well, and the period code goes straight on to setDate.
     */
    public void setData(String idCard, String hosid, int time) {
        req.idcard = idCard;
        req.hosid = hosid;
        req.orgid = hosid;
        setDate(time);
    }

    /**
     * With code 1 the range runs from three months ago through today. With code 2 it runs from six
     * months ago through three months ago, and both ends come from getStartDate in yyyy-MM-dd.
     * Codes other than 0, 1 and 2 send empty bdate and edate.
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
     * Month arithmetic runs on a Calendar in the default time zone and locale. Code 0 steps back 1
     * month, 1 steps back 3 and 2 steps back 6, and any other code returns an empty string.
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
        Call<ResultObject<CheckReportResult>> call = service.checkReport(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CheckReportResult>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<CheckReportResult>> response) {
                ResultObject<CheckReportResult> body = response.body();
                List<CheckReportResult> list = body.list;
                return list;
            }
        });
    }
}
