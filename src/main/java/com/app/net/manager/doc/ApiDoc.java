package com.app.net.manager.doc;

import com.app.net.req.BaseReq;
import com.app.net.req.doc.DocAttentionReq;
import com.app.net.req.doc.DocCardReq;
import com.app.net.req.doc.DocExamineDetailsReq;
import com.app.net.req.doc.DocIDReq;
import com.app.net.req.doc.DocKnowPlteDetailsReq;
import com.app.net.req.doc.DocKnowReq;
import com.app.net.req.doc.DocListReq;
import com.app.net.req.doc.DocPlusApplyDetailReq;
import com.app.net.req.doc.DocPlusApplyListReq;
import com.app.net.req.doc.DocPlusApplyReq;
import com.app.net.req.doc.EvaluateReq;
import com.app.net.req.doc.FocusDocListReq;
import com.app.net.req.doc.PatReportReq;
import com.app.net.req.doc.SearchDocListReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocExamineDetailsRes;
import com.app.net.res.doc.DocInfo;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.EvaluateRes;
import com.app.net.res.doc.SysDocVo;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.eye.doc.DocPlusRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 医生Api
 */
public interface ApiDoc {

    /**
     * 医生知识列表
     */
    @POST("app/")
    Call<ResultObject<DocKnowRes>> knowList(@HeaderMap Map<String, String> map, @Body DocKnowReq req);

    /**
     * 知识板块
     */
    @POST("app/")
    Call<ResultObject<DocKnowPlateRes>> knowPlateList(@HeaderMap Map<String, String> map, @Body BaseReq req);

    /**
     * 板块知识列表
     */
    @POST("app/")
    Call<ResultObject<DocKnowRes>> knowPlateDetailsList(@HeaderMap Map<String, String> map, @Body DocKnowPlteDetailsReq req);

    /**
     * 医+申请详情
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> plusApplyDetial(@HeaderMap Map<String, String> map, @Body DocPlusApplyDetailReq req);

    /**
     * 医生精选
     */
    @POST("app/")
    Call<ResultObject<DocCardChoice>> docCardChoice(@HeaderMap Map<String, String> map, @Body DocCardReq req);

    /**
     * 关注的医生
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>> docList(@HeaderMap Map<String, String> map, @Body FocusDocListReq req);

    /**
     * 检查单详情
     */
    @POST("app/")
    Call<ResultObject<DocExamineDetailsRes>> examineDetails(@HeaderMap Map<String, String> map, @Body DocExamineDetailsReq req);

    /**
     * 关注/取消关注医生
     */
    @POST("app/")
    Call<ResultObject<String>> docAttention(@HeaderMap Map<String, String> map, @Body DocAttentionReq req);

    /**
     * 医生名片
     */
    @POST("app/")
    Call<ResultObject<DocInfo>> docCardDetail(@HeaderMap Map<String, String> map, @Body DocCardReq req);

    /**
     * 查找医生
     */
    @POST("app/")
    Call<ResultObject<DocRes>> searchDocList(@HeaderMap Map<String, String> map, @Body SearchDocListReq req);

    /**
     * 医生列表
     */
    @POST("app/")
    Call<ResultObject<DocRes>> docs(@HeaderMap Map<String, String> map, @Body DocListReq req);

    /**
     * 扫码获取医生id
     */
    @POST("app/")
    Call<ResultObject<String>> docId(@HeaderMap Map<String, String> map, @Body DocIDReq req);

    /**
     * 医生评价列表
     */
    @POST("app/")
    Call<ResultObject<EvaluateRes>> evaluate(@HeaderMap Map<String, String> map, @Body EvaluateReq req);

    /**
     * 医+申请记录
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> plusApplyList(@HeaderMap Map<String, String> map, @Body DocPlusApplyListReq req);

    /**
     * 报告
     */
    @POST("app/")
    Call<BaseResult> report(@HeaderMap Map<String, String> map, @Body PatReportReq req);

    /**
     * 医+申请
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> plusApply(@HeaderMap Map<String, String> map, @Body DocPlusApplyReq req);
}
