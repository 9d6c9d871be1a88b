/*
 * Runs a filtered, paged doctor search through searchDocList. The setters change keyword,
 * department, consultation type and sort order on one SearchDocListReq, which also serves as the
 * pager, and each setter calls resetPage afterwards. parseBody stores the returned page with
 * setPaginator before it returns the list. Success is reported as 54647, and errors go through the
 * base mapping with 54648.
 */
package com.app.net.doc;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.SearchDocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchDocList extends PagingRequest {

    public SearchDocList(ClientContext context) {
        super(context);
    }

    public final static int REQUEST_CODE = 54647;
    public final static int ERROR_CODE = 54648;


    @Override
    protected void initRequest() {
        // Reuses an existing request, so filters set earlier survive a repeated initRequest.
        if (req == null) {
            req = new SearchDocListReq();
        }
        setPager(req);
    }

    private SearchDocListReq req;

    public void setKeyWord(String keyWord) {
        req.keyWord = keyWord;
        resetPage();
    }

    public void setDeptId(String deptId) {
        req.deptId = deptId;
        resetPage();
    }

    /**
     * Maps a number to a request string: 0 clears the filter, 1 and 4 both give CONSULT_PIC, 2
     * gives CONSULT_PHONE and 3 gives CONSULT_VIDEO. Any other number leaves the current value in
     * place, though resetPage still runs.
     */
    public void setConsultType(int consultType) {
        switch (consultType) {

            case 0:
                req.consultType = null;
                break;
            case 1:
                req.consultType = "CONSULT_PIC";
                break;
            case 2:
                req.consultType = "CONSULT_PHONE";
                break;
            case 3:
                req.consultType = "CONSULT_VIDEO";
                break;
            case 4:
                req.consultType = "CONSULT_PIC";
                break;
        }

        resetPage();
    }

    /**
     * At most one flag becomes true, and the others become null rather than false. For example, 2
     * gives orderByNum true with orderByScore and orderByDocTitle null. Values outside 0 to 3 keep
     * the previous flags but still call resetPage.
     */
    public void setOrderBy(int orderBy) {
        switch (orderBy) {

            case 0:
                req.orderByNum = null;
                req.orderByScore = null;
                req.orderByDocTitle = null;
                break;
            case 1:
                req.orderByNum = null;
                req.orderByScore = true;
                req.orderByDocTitle = null;
                break;
            case 2:
                req.orderByNum = true;
                req.orderByScore = null;
                req.orderByDocTitle = null;
                break;
            case 3:
                req.orderByNum = null;
                req.orderByScore = null;
                req.orderByDocTitle = true;
                break;
        }

        resetPage();
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        // Unlike most tasks here, this one hands url to the callback as an extra argument.
        retrofit.create(DocApi.class).searchDocList(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocRes>>(this, req,url) {
            @Override
            public Object parseBody(Response<ResultObject<DocRes>> response) {
                ResultObject resultObject = response.body();
                List list = resultObject.list;
                SearchDocList.this.setPaginator(resultObject.page);

                return list;
            }

            @Override
            public int getWhat(int code, String msg) {
                {
                    return super.getWhat(ERROR_CODE,msg);
                }
            }

            @Override
            public int getWhat(int code) {
                // Success skips the base getWhat and returns 54647 as it is, while the error path
                // above goes through super.getWhat with 54648.
                return REQUEST_CODE;
            }
        });
    }
}
