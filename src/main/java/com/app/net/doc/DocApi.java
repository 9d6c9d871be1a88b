/*
 * Declares the Retrofit service that the task classes in this package use for doctor-related
 * backend calls. Each method takes a header map for that call and a request body. Each returns a
 * Call that sends nothing until the caller enqueues or executes it. Every method except fetchByUrl
 * posts to the same relative path app/, so the path alone does not pick the operation; tasks here
 * that need to pick one set a service string on the request. The tasks unpack the obj, list or
 * page field of the ResultObject that comes back.
 */
package com.app.net.doc;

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
import com.app.net.req.doc.KnowSearchReq;
import com.app.net.req.doc.PatReportReq;
import com.app.net.req.doc.SearchDocListReq;
import com.app.net.req.doc.article.ArticleDetaiReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocExamineDetailsRes;
import com.app.net.res.doc.DocInfo;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.EvaluateRes;
import com.app.net.res.doc.SysDocVo;
import com.app.net.res.doc.article.DocArticleVo;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.eye.doc.DocPlusRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DocApi {



    /**
     * 查询单个医生信息
     */
    @POST("app/")
    Call<ResultObject<DocInfo>> fetchDocInfo(@HeaderMap Map<String, String> headers, @Body DocCardReq req);


    /**
     * 举报患者
     */
    @POST("app/")
    Call<BaseResult> reportPatient(@HeaderMap Map<String, String> headers, @Body PatReportReq req);


    /**
     * 查找医生列表
     */
    @POST("app/")
    Call<ResultObject<DocRes>> searchDocList(@HeaderMap Map<String, String> headers, @Body SearchDocListReq req);


    /**
     * DocList uses this and reads only the list field of the DocRes result, which has the same
     * shape searchDocList returns.
     */
    @POST("app/")
    Call<ResultObject<DocRes>> fetchDocList(@HeaderMap Map<String, String> headers, @Body DocListReq req);

    /**
     * One method serves both follow and unfollow; DocFollow chooses between them by the service
     * string it puts on DocAttentionReq.
     */
    @POST("app/")
    Call<ResultObject<String>> followDoc(@HeaderMap Map<String, String> headers, @Body DocAttentionReq req);

    /**
     * Takes the same DocCardReq type as fetchDocInfo; DocCardChoice2 sets a service string on the
     * request before sending it, and DocCardInfo does not.
     */
    @POST("app/")
    Call<ResultObject<DocCardChoice>> fetchCardChoice(@HeaderMap Map<String, String> headers, @Body DocCardReq req);


    /**
     * 查询知识百科版块列表
     */
    @POST("app/")
    Call<ResultObject<DocKnowPlateRes>> fetchKnowPlate(@HeaderMap Map<String, String> headers, @Body BaseReq req);


    @POST("app/")
    Call<ResultObject<DocKnowRes>> fetchKnowPlateDetails(@HeaderMap Map<String, String> headers, @Body DocKnowPlteDetailsReq req);


    @POST("app/")
    Call<ResultObject<DocKnowRes>> fetchKnow(@HeaderMap Map<String, String> headers, @Body DocKnowReq req);

    @POST("app/")
    Call<ResultObject<DocKnowRes>> searchKnow(@HeaderMap Map<String, String> headers, @Body KnowSearchReq req);

    @POST("app/")
    Call<ResultObject<DocExamineDetailsRes>> fetchExamineDetails(@HeaderMap Map<String, String> headers, @Body DocExamineDetailsReq req);

    /**
     * 查询医生id信息
     */
    @POST("app/")
    Call<ResultObject<String>> fetchDocId(@HeaderMap Map<String, String> headers, @Body DocIDReq req);

    @POST
    Call<String> fetchByUrl(@HeaderMap Map<String, String> headers, @Url String url, @Body BaseReq req);

    /**
     * 医+申请
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> applyPlus(@HeaderMap Map<String, String> headers, @Body DocPlusApplyReq req);

    /**
     * 查询医生医+申请记录
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> fetchPlusApplyList(@HeaderMap Map<String, String> headers, @Body DocPlusApplyListReq req);

    /**
     * 查询医+申请记录(单条)
     */
    @POST("app/")
    Call<ResultObject<DocPlusRes>> fetchPlusApplyDetail(@HeaderMap Map<String, String> headers, @Body DocPlusApplyDetailReq req);


    /**
     * 查询医生文章详情
     */
    @POST("app/")
    Call<ResultObject<DocArticleVo>> fetchArticleDetail(@HeaderMap Map<String, String> headers, @Body ArticleDetaiReq req);

    /**
     * 用户收藏医生列表
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>> fetchFocusDocList(@HeaderMap Map<String, String> headers, @Body FocusDocListReq req);

    /**
     * Its caller in this package, DocEvaluate, runs it as a paged fetch and reads list, page and
     * userDoc from the response.
     */
    @POST("app/")
    Call<ResultObject<EvaluateRes>> submitEvaluate(@HeaderMap Map<String, String> headers, @Body EvaluateReq r);


}
