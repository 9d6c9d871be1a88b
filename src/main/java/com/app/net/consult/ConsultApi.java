package com.app.net.consult;

import com.app.net.req.consult.CancelconsultReq;
import com.app.net.req.consult.ConsultAllListReq;
import com.app.net.req.consult.ConsultBusinessReq;
import com.app.net.req.consult.ConsultDetailsReq;
import com.app.net.req.consult.ConsultIssueReq;
import com.app.net.req.consult.ConsultNohandleCountReq;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.req.consult.GetConsultListReq;
import com.app.net.req.consult.GetIllnessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultNoHandleCount;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.consult.DeptsConsultRes;
import com.app.net.res.consult.IllnessName;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 图文问诊相关接口
 */
public interface ConsultApi {

    /**
     * 取消问诊
     */
    @POST("app/")
    Call<ResultObject<String>> cancelConsult(@HeaderMap Map<String,String> header, @Body CancelconsultReq param);

    /**
     * 发送问诊
     * service:
     *      smarthos.consult.one2one.pic.issue (一对一图文问询 - 会员发起问诊)
     *      smarthos.consult.platform.pic.issue (平台图文问询 - 会员发起问诊)
     */
    @POST("app/")
    Call<ResultObject<DeptsConsultRes>> issueConsult(@HeaderMap Map<String,String> header, @Body ConsultIssueReq param);

    /**
     * 获取全部问诊列表
     */
    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> listAllConsults(@HeaderMap Map<String,String> header,
                                                      @Body ConsultAllListReq param);

    /**
     * 获取问诊详情
     */
    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> consultDetails(@HeaderMap Map<String,String> header, @Body ConsultDetailsReq param);

    /**
     * 留言回复
     * service:
     *      smarthos.consult.one2one.pic.reply
     *      smarthos.consult.platform.pic.reply
     */
    @POST("app/")
    Call<ResultObject<ConsultMessage>> postReply(@HeaderMap Map<String,String> header, @Body ConsultReplyReq param);

    /**
     * 获取我的问诊列表
     * service:
     *      smarthos.consult.my.list.page
     *      smarthos.consult.all.list.page
     */
    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> listMyConsults(@HeaderMap Map<String,String> header, @Body GetConsultListReq param);

    /**
     * 根据科室Id获取疾病名称列表
     */
    @POST("app/")
    Call<ResultObject<IllnessName>> getIllnessNames(@HeaderMap Map<String,String> header, @Body GetIllnessReq param);

    /**
     * 获取未处理的问诊数
     */
    @POST("app/")
    Call<ResultObject<ConsultNoHandleCount>> noHandleCount(@HeaderMap Map<String, String> header, @Body ConsultNohandleCountReq param);

    /**
     * 问诊留言列表
     *     smarthos.consult.message.list.page
     */
    @POST("app/")
    Call<ResultObject<ConsultReplyRes>> fetchReplyList(@HeaderMap Map<String,String> header, @Body ConsultReplyReq param);

    /**
     * 问诊业务操作
     *  一对一点赞       : smarthos.consult.praise
     *  一对一完善病历   : smarthos.consult.one2one.pic.complete
     *  平台图文完成     : smarthos.consult.platform.pic.complete
     */
    @POST("app/")
    Call<ResultObject<ConsultInfo>> businessConsult(@HeaderMap Map<String, String> header, @Body ConsultBusinessReq param);

}
