/*
 * Builds and sends the paged doctor search request. The public setters turn UI choices (keyword,
 * department, consult type code, sort code) into fields of one SearchDocListReq, and each setter
 * ends with setPagerRest(). request() posts that request through ApiDoc.searchDocList. The
 * listener stores the returned page with setPaginator, hands back the list, and reports results as
 * SEARCH_WHET_SUCCESS or SEARCH_WHET_FAILED. The setters dereference req, so init() must have run
 * before any of them is called.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.SearchDocListReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 搜索医生结果列表
 */
public class SearchDocListManager extends AbstractBasePageManager {

    /**
     * Fixed result codes this manager reports to the callback in place of the incoming what value.
     */
    public static final int SEARCH_WHET_SUCCESS = 54647;
    public static final int SEARCH_WHET_FAILED = 54648;

    private SearchDocListReq req;

    public SearchDocListManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        // An existing req is kept, so keyword, department, type and sort filters survive if init()
        // runs again.
        if (req == null) {
            req = new SearchDocListReq();
        }
        setBasePager(req);
    }

    /**
     * 模糊查询关键词
     */
    public void setParameterKey(String key) {
        req.keyWord = key;
        setPagerRest();
    }

    /**
     * 科室搜索
     *
     * @param deptId
     */
    public void setParameterDept(String deptId) {
        req.deptId = deptId;
        setPagerRest();
    }

    /***
     * 筛选服务项目
     * 0-默认，1-图文，2-电话，3-视频，4-图文
     * @param type
     */
    public void setParameterConsultType(int type) {
        // Codes 1 and 4 both map to CONSULT_PIC, and 0 clears the filter. Any other value leaves
        // the previous consultType unchanged but still reaches setPagerRest().
        switch (type) {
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
            default:
                break;
        }
        setPagerRest();

    }

    /**
     * 按什么排序
     * 0-默认，1-按评分优先，2-按数量优先，3-按职称优先
     * @param type
     */
    public void setParameterSort(int type) {
        // At most one ordering flag ends up true, and the others are nulled so an earlier choice
        // does not linger. For example, 1 then 3 leaves orderByScore null and orderByDocTitle
        // true. Unknown codes keep the old flags.
        switch (type) {
            case 0:    //默认
                req.orderByNum = null;
                req.orderByScore = null;
                req.orderByDocTitle = null;
                break;
            case 1:    //评分优先
                req.orderByNum = null;
                req.orderByScore = true;
                req.orderByDocTitle = null;
                break;
            case 2:    //数量优先
                req.orderByNum = true;
                req.orderByScore = null;
                req.orderByDocTitle = null;
                break;
            case 3:     //职称优先
                req.orderByNum = null;
                req.orderByScore = null;
                req.orderByDocTitle = true;
                break;
            default:
                break;
        }
        setPagerRest();
    }

    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocRes>> call = apiDoc.searchDocList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocRes>>(this, req, prompt) {

            @Override
            public Object getObject(Response<ResultObject<DocRes>> response) {
                ResultObject<DocRes> resultObject = response.body();
                List<DocRes> list = resultObject.list;
                // The page info reaches setPaginator before the list is returned, so the base
                // pager has it along with this result.
                setPaginator(resultObject.page);
                return list;
            }

            @Override
            public int onDealSucceed(int what) {
                // Returns the success code directly without the base implementation, while
                // onDealFailed below goes through super.
                return SEARCH_WHET_SUCCESS;
            }

            @Override
            public int onDealFailed(int what, String obj) {
                return super.onDealFailed(SEARCH_WHET_FAILED, obj);
            }

        });
    }

}
