/*
 * Builds and sends a patient-card edit through PatCardApi.modifyCard. Each setter rewrites the
 * whole request so that only the fields of one edit remain set. The mobile edit uses its own
 * service name plus cid and captcha. Name, ID card, area code and relationship edits go through
 * modifyInfo and the information service name. modifyType records which edit was chosen and is
 * read when execute builds the callback.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.CardModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 修改患者卡信息
 *
 */
public class CardModifyRequest extends ApiTask {

    private CardModifyReq modifyRequest;
    public static final int modifySuccessCode = 1012;
    public static final int modifyFailCode = 1013;
    /**
     * The single-field setters set this to "1" through "5". It starts empty, and a direct call to
     * modifyInfo leaves its previous value unchanged.
     */
    String modifyType = "";

    public CardModifyRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        modifyRequest = new CardModifyReq();
        setRequest(modifyRequest);
    }

    public void modifyName(String commpatId, String commpatName){
        // modifyInfo runs first because it also clears the mobile fields, and the type is set
        // afterwards. For example, modifyName sends commpatId and commpatName with every other
        // field null, and the type is "1".
        modifyInfo(commpatId, commpatName, null, null, null);
        modifyType = "1";
    }

    public void modifyIdcard(String commpatId, String commpatIdcard){
        modifyInfo(commpatId, null, commpatIdcard, null, null);
        modifyType = "2";
    }

    public void modifyMobile(String commpatId, String mobile, String cid, String captcha){
        modifyType = "3";
        // Switches to the mobile service name and clears the four information fields, so nothing
        // from an earlier information edit is sent alongside the new mobile, cid and captcha.
        modifyRequest.service = "smarthos.user.commpat.mobile.modify";
        modifyRequest.commpatId = commpatId;
        modifyRequest.cid = cid;
        modifyRequest.captcha = captcha;
        modifyRequest.mobile = mobile;
        modifyRequest.commpatName = null;
        modifyRequest.commpatIdcard = null;
        modifyRequest.relationship = null;
        modifyRequest.areaCode = null;
    }

    public void modifyAreaCode(String commpatId, String areaCode){
        modifyInfo(commpatId, null, null, null, areaCode);
        modifyType = "4";
    }

    public void modifyRelationship(String commpatId, String relationship){
        modifyInfo(commpatId, null, null, relationship, null);
        modifyType = "5";
    }

    public void modifyInfo(String commpatId, String commpatName, String commpatIdcard, String relationship, String areaCode){
        // cid, captcha and mobile are cleared at the end so a prior mobile edit does not carry
        // into this edit. Passing null for a parameter leaves that field unset in the request.
        modifyRequest.service = "smarthos.user.commpat.infomation.modify";
        modifyRequest.commpatId = commpatId;
        modifyRequest.commpatName = commpatName;
        modifyRequest.commpatIdcard = commpatIdcard;
        modifyRequest.relationship = relationship;
        modifyRequest.areaCode = areaCode;
        modifyRequest.cid = null;
        modifyRequest.captcha = null;
        modifyRequest.mobile = null;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).modifyCard(getHeaders(), modifyRequest)
                .enqueue(new ResultCallback<ResultObject<IllPatRes>>(this, modifyRequest, modifyType) {
                    @Override
                    public Object parseBody(Response<ResultObject<IllPatRes>> response) {
                        // Unlike the other card requests, this delegates to the base parser
                        // instead of returning obj directly.
                        return super.parseBody(response);
                    }

                    @Override
                    public int getWhat(int code) {
                        // Reports modifySuccessCode, or modifyFailCode with the message in the
                        // override below, whatever code arrives.
                        return super.getWhat(modifySuccessCode);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(modifyFailCode, message);
                    }
                });
    }
}
