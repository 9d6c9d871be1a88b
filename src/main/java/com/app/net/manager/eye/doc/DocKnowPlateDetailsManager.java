/*
 * Pages through the knowledge entries of one module. init() creates a DocKnowPlteDetailsReq for
 * the pager, setPlteId() picks the module, and request() posts it via ApiDoc.knowPlateDetailsList.
 * The listener stores the response page with setPaginator before returning the list. No what codes
 * are overridden here.
 */
package com.app.net.manager.eye.doc;

import android.text.TextUtils;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.doc.ApiDoc;
import com.app.net.req.doc.DocKnowPlteDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识板块详情列表
 */
public class DocKnowPlateDetailsManager extends AbstractBasePageManager {

    private DocKnowPlteDetailsReq req;
    public DocKnowPlateDetailsManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        req=new DocKnowPlteDetailsReq();
        setBasePager(req);
    }
    public void setPlteId(String moduleId){
        // 未指定板块时改为查询推荐列表
        if (TextUtils.isEmpty(moduleId)){
            // Once switched, the service name stays on this req. A later non-empty moduleId does
            // not restore it until init() builds a new request.
            req.service= "smarthos.sns.knowledge.recommend.page";
        }
        // Assigned even when empty, so the recommend request carries the empty or null moduleId.
        req.moduleId=moduleId;
    }
    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiDoc service = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocKnowRes>> call = service.knowPlateDetailsList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocKnowRes>>(this,req) {

            @Override
            public Object getObject(Response<ResultObject<DocKnowRes>> response) {
                ResultObject<DocKnowRes> object = response.body();
                setPaginator(object.page);
                return object.list;
            }
        });
    }
}
