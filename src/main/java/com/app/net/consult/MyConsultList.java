/*
 * Loads consultations page by page via ConsultApi.listMyConsults, using one GetConsultListReq. The
 * filter methods set four of its fields: service, statusList, consultTypeList and isChoice.
 * initRequest creates the request only when none exists and registers it with setPager. Every
 * filter method rewrites all four fields, so each call fully replaces the previous filter,
 * including the wider query from selectPicConsults. parseBody stores the page info and returns the
 * list.
 */
package com.app.net.consult;

import com.app.net.callback.PagingRequest;
import com.app.net.req.consult.GetConsultListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取我的问诊列表
 */
public class MyConsultList extends PagingRequest {
    /**
     * 获取我创建的问诊列表(无参数)
     */
    public final static int MY_LIST_CODE = 4536;

    /**
     * 获取我创建的问诊列表(带参数)
     */
    public final static int MY_LIST_CODE_WITH_ARG = 4537;


    private GetConsultListReq request;

    public MyConsultList(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
       // An existing request is kept, so calling initRequest again does not drop filters already
       // applied.
       if (request == null) {
           request = new GetConsultListReq();
       }
        setPager(request);
    }


    public void setStatusFilter(int type) {
        // Maps 0 to no filter, 1 to status "0", 2 to status "3" and 3 to status "4"; any other
        // value changes nothing. Unlike ConsultList's filters, none of these paths calls
        // resetPage.
        switch (type) {
            case 0:
                clearFilters();
                break;
            case 1:
                selectStatus0();
                break;
            case 2:
                selectStatus3();
                break;
            case 3:
                selectStatus4();
                break;
            default:
                break;
        }
    }

    /**
     * 展示所有问诊
     */
    public void clearFilters() {
        // With all three lists and flags null, the request carries no status, type or choice
        // restriction.
        request.statusList =  null;
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    /**
     * 筛选状态为"0"的问诊
     */
    public void selectStatus0() {
        // A new list is built on each call, so a list that an earlier call assigned is not
        // modified.
        List<String> statusList = new ArrayList<>();
        statusList.add("0");
        request.statusList =  statusList;
        // Clearing the type list and isChoice, and resetting the service below, undoes a prior
        // selectPicConsults.
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    /**
     * 筛选状态为"3"的问诊
     */
    public void selectStatus3() {
        List<String> statusList = new ArrayList<>();
        statusList.add("3");
        request.statusList =  statusList;
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    /**
     * 筛选状态为"4"的问诊
     */
    public void selectStatus4() {
        List<String> statusList = new ArrayList<>();
        statusList.add("4");
        request.statusList =  statusList;
        request.consultTypeList = null;
        request.isChoice = null;
        request.service = "smarthos.consult.my.list.page";
    }

    /**
     * 查询状态为"4"、"6"且已被选择的全部问诊
     */
    public void selectPicConsults() {
        // Asks for both picture consultation types at statuses 4 and 6 with isChoice true. It also
        // switches the service to the all-list query, which listMyConsults posts in the same way.
        List<String> consultType = new ArrayList<>();
        consultType.add("ONE2ONEPIC");
        consultType.add("PLATFORMPIC");
        List<String> statusList = new ArrayList<>();
        statusList.add("4");
        statusList.add("6");
        // consultTypeList is set to the consultType list built above.
        request.consultTypeList = consultType;
        request.statusList = statusList;
        request.isChoice = true;
        request.service = "smarthos.consult.all.list.page";
    }

    @Override protected void execute(Retrofit r, String url) {
        ConsultApi api = r.create(ConsultApi.class);
        api.listMyConsults(getHeaders(), request)
            .enqueue(new ResultCallback<ResultObject<ConsultInfoDTO>>(this, request) {
                @Override public Object parseBody(Response<ResultObject<ConsultInfoDTO>> response) {
                    // Records the page info before returning the list, so paging follows the results.
                    ResultObject<ConsultInfoDTO> obj = response.body();
                    setPaginator(obj.page);
                    return obj.list;
                }

                @Override public int getWhat(int code) {
                    return super.getWhat(MY_LIST_CODE);
                }

                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(MY_LIST_CODE_WITH_ARG, errorText);
                }
            });
    }
}
