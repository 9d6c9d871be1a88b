/*
 * Pages through the user's consultations, or a curated set of consultations, by reshaping one
 * shared GetConsultListReq before each request. A caller picks a filter with setDoRequest or one
 * of the set methods. Each of these overwrites statusList, consultTypeList, isChoice and service
 * on the same request object. request then sends that object through ConsultApi and hands the
 * body's list to the listener under WHAT_SUCCEED or WHAT_FAILED. Any filter must be set after init
 * has created req, since every setter writes into it.
 */
package com.app.net.manager.consult;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.consult.GetConsultListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.retrofits.net.common.RequestBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取图文咨询列表
 */

public class GetConsultListManager extends AbstractBasePageManager {

    /**
     * Created by init and then reused, so a filter stays in place until another setter replaces
     * it.
     */
    private GetConsultListReq req;
    public static final int WHAT_SUCCEED = 4536;
    public static final int WHAT_FAILED = 4537;

    public GetConsultListManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // The null check keeps the existing request and its filter fields when init runs again;
        // only the pager binding is repeated.
        if (req == null) {
            req = new GetConsultListReq();
        }
        setBasePager(req);
    }

    /**
     * Maps a tab index to a filter: 0 is all, 1 pending payment, 2 in progress and 3 awaiting
     * evaluation. Any other value matches no case and leaves the previous filter unchanged.
     */
    public void setDoRequest(int which) {
        switch (which) {
            case 0://全部
                setConsultAll();
                break;
            case 1://待支付
                setConsultPay();
                break;
            case 2://进行中
                setConsultRuning();
                break;
            case 3://待评价
                setConsultEvaluate();
                break;
        }
    }

    //全部
    public void setConsultAll() {
        // Every filter is cleared, so the my-list service is asked for records of all statuses.
        // Clearing consultTypeList and isChoice also undoes an earlier setDeptDataChoiceness call.
        req.statusList = null;
        req.consultTypeList = null;
        req.isChoice = null;
        req.service = "smarthos.consult.my.list.page";
    }

    //待支付
    public void setConsultPay() {
        // Each per-user filter sends a one-element status list: "0" here, "3" for in progress and
        // "4" for awaiting evaluation.
        List<String> status = new ArrayList<>();
        status.add("0");
        req.statusList = status;
        req.consultTypeList = null;
        req.isChoice = null;
        req.service = "smarthos.consult.my.list.page";
    }

    //进行中(立即咨询)
    public void setConsultRuning() {
        List<String> status = new ArrayList<>();
        status.add("3");
        req.statusList = status;
        req.consultTypeList = null;
        req.isChoice = null;
        req.service = "smarthos.consult.my.list.page";
    }

    //待评价(我的评估)
    public void setConsultEvaluate() {
        List<String> status = new ArrayList<>();
        status.add("4");
        req.statusList = status;
        req.consultTypeList = null;
        req.isChoice = null;
        req.service = "smarthos.consult.my.list.page";
    }

    //精选数据
    public void setDeptDataChoiceness() {
        // Unlike the per-user filters, this one names both consultation types and statuses "4" and
        // "6". It sets isChoice to true and switches to the all-list service, so the next call to
        // a per-user setter must reset all four fields, as each one does.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add("ONE2ONEPIC");
        typeList.add("PLATFORMPIC");
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("4");
        statusList.add("6");
        req.consultTypeList = typeList;
        req.statusList = statusList;
        req.isChoice = true;
        req.service = "smarthos.consult.all.list.page";
    }

    @Override
    protected void request(Retrofit retrofit, String method) {
        ConsultApi api = retrofit.create(ConsultApi.class);
        Call<ResultObject<ConsultInfoDTO>> call = api.getConsyltList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ConsultInfoDTO>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<ConsultInfoDTO>> response) {
                // Only the list part of the body is handed on; this manager does not read any
                // paging data from the response.
                return response.body().list;
            }

            @Override
            public int onDealSucceed(int what) {
                // The incoming code is replaced with WHAT_SUCCEED, so the callback receives this
                // manager's own code.
                return super.onDealSucceed(WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String errorCode) {
                // The server's errorCode is kept, but the what code is swapped for WHAT_FAILED.
                return super.onDealFailed(WHAT_FAILED, errorCode);
            }
        });
    }
}
