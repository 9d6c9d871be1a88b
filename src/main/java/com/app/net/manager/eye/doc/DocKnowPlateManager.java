/*
 * Loads the full list of knowledge modules in one unpaged call. init() builds a plain BaseReq
 * carrying the module list service name and registers it, and request() posts it through
 * ApiDoc.knowPlateList. The listener returns the body's list and reports results through the base
 * listener with this class's fixed codes. There are no setters, so every request sends the same
 * body.
 */
package com.app.net.manager.eye.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.doc.ApiDoc;
import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 知识板块列表
 */
public class DocKnowPlateManager extends AbstractBaseManager {

    /**
     * These values equal DocKnowManager's KNOW_WHAT_SUCCEED and KNOW_WHAT_FAILED (805 and 806), so
     * a callback serving both cannot tell them apart by code alone.
     */
    public static final int KNOW_WHAT_PLATE_SUCCEED = 805;
    public static final int KNOW_WHAT_PLATE_FAILED = 806;

    private BaseReq req;

    public DocKnowPlateManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        req = new BaseReq();
        req.service = "smarthos.sns.knowledge.module.list";
        setBaseReq(req);
    }

    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiDoc service = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocKnowPlateRes>> call = service.knowPlateList(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocKnowPlateRes>>(this, req) {

            @Override
            public Object getObject(Response<ResultObject<DocKnowPlateRes>> response) {
                ResultObject<DocKnowPlateRes> object = response.body();
                List<DocKnowPlateRes> list = object.list;
                return list;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(KNOW_WHAT_PLATE_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String obj) {
                return super.onDealFailed(KNOW_WHAT_PLATE_FAILED, obj);
            }
        });
    }
}
