/*
 * Loads consultations page by page via ConsultApi.listAllConsults. One ConsultAllListReq holds the
 * filters by doctor, department, illness and sort order. initRequest creates that request and
 * registers it with setPager, and the setters then change it in place. The department, illness and
 * sort setters each call resetPage after the change. parseBody stores the response's page info
 * with setPaginator and returns the item list.
 */
package com.app.net.consult;

import com.app.net.callback.PagingRequest;
import com.app.net.req.consult.ConsultAllListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ConsultList extends PagingRequest {
    /**
     * 获取问诊列表(无参数)
     */
    public final static int LIST_CODE = 3450;

    /**
     * 获取问诊列表(有参数)
     */
    public final static int LIST_CODE_WITH_ARG = 3451;

    private ConsultAllListReq request;

    public ConsultList(ClientContext c) {
        super(c);
    }

    @Override protected void initRequest() {
        request = new ConsultAllListReq();
        setPager(request);
    }

    public void setDocId(String docId) {
        // Setting a doctor also fixes the service to the all-list page query; unlike the other
        // filters, this setter does not call resetPage.
        this.request.service = "smarthos.consult.all.list.page";
        this.request.docId = docId;
    }
    public void filterByDept(String stdDeptId) {
        this.request.stdDeptId = stdDeptId;
        resetPage();
    }

    public void filterByIllness(String illnessName) {
        // illnessName must not be null, because equals is called on it. The literal 全部疾病 ("all
        // illnesses") removes the filter by storing null instead.
        if (illnessName.equals("全部疾病")) {
            request.illnessName = null;
        } else {
            request.illnessName = illnessName;
        }
        resetPage();
    }
    /**
     * 选择排序方式
     *  0：默认
     *  1："PRAISE_COUNT.DESC"
     *  2："READ_COUNT.DESC"
     *
     * @param order 排序方式
     */
    public void setSortOrder(int order) {
        // Maps 0 to no sort (null), 1 to praise count descending and 2 to read count descending.
        // Any other value keeps the previous sort, but resetPage still runs.
        switch (order) {
            case 0:
                request.sort = null;
                break;
            case 1:
                request.sort = "PRAISE_COUNT.DESC";
                break;
            case 2:
                request.sort = "READ_COUNT.DESC";
                break;
            default:
                break;
        }

        resetPage();
    }

    @Override protected void execute(Retrofit r, String uri) {
        ConsultApi api = r.create(ConsultApi.class);
        api.listAllConsults(getHeaders(), request)
            .enqueue(new ResultCallback<ResultObject<ConsultInfoDTO>>(this, this.request) {
                @Override public Object parseBody(Response<ResultObject<ConsultInfoDTO>> response) {
                    // setPaginator receives obj.page before the list of ConsultInfoDTO items is
                    // returned.
                    ResultObject<ConsultInfoDTO> obj = response.body();
                    List<ConsultInfoDTO> list = obj.list;
                    setPaginator(obj.page);
                    return list;
                }

                @Override public int getWhat(int code) {
                    return super.getWhat(LIST_CODE);
                }

                @Override public int getWhat(int code, String errorText) {
                    return super.getWhat(LIST_CODE_WITH_ARG, errorText);
                }
            });
    }
}
