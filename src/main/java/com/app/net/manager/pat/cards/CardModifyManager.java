/*
 * Edits one patient card field through ApiCards.modifyCards, reusing a single CardModifyReq
 * registered in init. Each setter fills the fields for one kind of change, clears the rest and
 * records a modifyType code that travels with the listener. Name, id card, area code and
 * relationship edits share modifyInfo and its service string; the mobile edit sets its own service
 * string and adds cid and captcha.
 */
package com.app.net.manager.pat.cards;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.cards.CardModifyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CardModifyManager extends AbstractBaseManager {
    public static final int WHAT_SUCCEED = 0x3f4;
    public static final int WHAT_FAILED = 0x3f5;
    private CardModifyReq req;
    /**
     * Set to a code from 1 to 5 by the setters and passed to the listener as its extra argument;
     * it stays empty until a setter runs.
     */
    String modifyType="";

    public CardModifyManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CardModifyReq();
        setBaseReq(req);
    }

    public void modifyName(String commpatId, String commpatName) {
        modifyInfo(commpatId, commpatName, null, null, null);
        modifyType="1";
    }

    public void modifyID(String commpatId, String commpatIdcard) {
        modifyInfo(commpatId, null, commpatIdcard, null, null);
        modifyType="2";
    }

    /**
     * Clears the info fields because the request object is shared; otherwise values from an
     * earlier info edit would be sent along with the mobile change.
     */
    public void setModifyMobileData(String commpatId, String mobile, String cid, String captcha){
        modifyType="3";
        req.service="smarthos.user.commpat.mobile.modify";
        req.commpatId=commpatId;
        req.cid=cid;
        req.captcha=captcha;
        req.mobile=mobile;
        req.commpatName = null;
        req.commpatIdcard = null;
        req.relationship = null;
        req.areaCode = null;
    }

    public void modifyAreaCode(String commpatId, String areaCode) {
        modifyInfo(commpatId, null, null, null, areaCode);
        modifyType="4";
    }
    public void modifyRelationship(String commpatId, String relationship) {
        modifyInfo(commpatId, null, null, relationship, null);
        modifyType="5";
    }

    public void modifyInfo(String commpatId, String commpatName, String commpatIdcard, String relationship, String
            areaCode) {
        // Also resets the mobile fields, so cid, captcha and mobile from a previous mobile edit
        // are not sent with an info edit.
        req.service = "smarthos.user.commpat.infomation.modify";
        req.commpatId = commpatId;
        req.commpatName = commpatName;
        req.commpatIdcard = commpatIdcard;
        req.relationship = relationship;
        req.areaCode = areaCode;
        req.cid=null;
        req.captcha=null;
        req.mobile=null;
    }


    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCards service = retrofit.create(ApiCards.class);
        Call<ResultObject<IllPatRes>> call = service.modifyCards(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<IllPatRes>>(this, req, modifyType) {
            @Override
            public Object getObject(Response<ResultObject<IllPatRes>> response) {
                // Returns what the base listener extracts, unlike the sibling managers that read
                // obj or list directly.
                return super.getObject(response);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(WHAT_FAILED, code);
            }
        });
    }
}
