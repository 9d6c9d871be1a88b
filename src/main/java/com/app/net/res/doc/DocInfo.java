/*
 * Wraps a doctor, the patient's follow record, the doctor's notice and service list, and derives
 * display flags from them. initOpenBusiness must run after docServeList is set: it copies each
 * service's used flag and price into fixed slots that the isOpen and price getters read. Follow
 * state is cached in hasFollow on first read and toggled in place afterwards.
 */
package com.app.net.res.doc;

import com.app.net.res.doc.notice.DocNoticeDetails;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocInfo implements Serializable{

    public DocRes doc;
    /*是否关注：true： false*/
    public FollowDocpat followDocpat;
    private Boolean hasFollow;

    /**
     * Needs doc to be non-null; unlike getFolowId, there is no fallback here.
     */
    public String getDocId(){
        return doc.id;
    }

    public String getDocName(){
        return doc.docName;
    }

    public boolean getFollow(){
        // The first call derives the state from whether a follow record exists; later calls return
        // the cached, possibly toggled, value.
        if(hasFollow == null){
            hasFollow = followDocpat != null;
        }
        return hasFollow;
    }

    public void setHasFollow(){
        // Unboxes hasFollow, so getFollow must have run first to set it.
        this.hasFollow = !hasFollow;
    }

    public String getFolowId(){
        if(followDocpat == null){
            return "";
        }
        return followDocpat.id;
    }

    public DocNoticeDetails userDocNotice;
    /*某些业务要显示 是否开启*/
    private boolean[] isOpneConsultl = {false, false, false, true, false};


    public List<UserDocServe> docServeList;
    public void initOpenBusiness(){
        if(docServeList == null){
            docServeList = new ArrayList<UserDocServe>();
        }
        // Slots 0 to 2 are CONSULT_PIC, CONSULT_PHONE and CONSULT_VIDEO with prices, 3 is BOOK and
        // 4 APPOINTMENT_OUTPATIENT; untouched slots keep their defaults, slot 3 true. Example: a
        // CONSULT_PHONE entry with used true sets slot 1 true and price[1] to its price, and a
        // later entry with the same moduleId overwrites it.
        for (int i = 0; i < docServeList.size(); i++) {
            UserDocServe userDocServe = docServeList.get(i);
            String moduleId = userDocServe.moduleId;
            if("CONSULT_PIC".equals(moduleId)){
                isOpneConsultl[0] = userDocServe.getUsed();
                price[0] = userDocServe.getServePrice();
            } if("CONSULT_PHONE".equals(moduleId)){
                isOpneConsultl[1] = userDocServe.getUsed();
                price[1] = userDocServe.getServePrice();
            } if("CONSULT_VIDEO".equals(moduleId)){
                isOpneConsultl[2] = userDocServe.getUsed();
                price[2] = userDocServe.getServePrice();
            }if("BOOK".equals(moduleId)){
                isOpneConsultl[3] = userDocServe.getUsed();
            }
            if("APPOINTMENT_OUTPATIENT".equals(moduleId)){
                isOpneConsultl[4] = userDocServe.getUsed();
            }
        }
    }

    /**
     * 是否开启挂号
     * @return
     */
    public boolean isOpenRegistration(){
        return isOpneConsultl[3];
    }

    public boolean isOpenPlusn(){
        return isOpneConsultl[4];//true：开启 false：未开启
    }

    /* 是否开启问诊 */
    public boolean isOpenInquiry(){
        return isOpneConsultl[0];
    }

    /*开启高级问诊价格*/
    private String[] price = new String[3];
    public String isOpenInquiryPrice(){
        return price[0];
    }

    /**
     * Returns the array itself, so callers see later updates from initOpenBusiness.
     */
    public String[] getPrice() {
        return price;
    }

    /**
     * 医生开始时间 结束时间
     * @return
     */
    public boolean isValid(){
        if(userDocNotice == null)
            return false;
        return userDocNotice.noticeEndDate != null && userDocNotice.noticeStartDate != null;
    }

}
