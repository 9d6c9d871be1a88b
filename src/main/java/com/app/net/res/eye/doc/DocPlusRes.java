/*
 * Deserialized referral record holding doctor, patient, schedule, status and attachment fields.
 * getPat builds an IllPatRes from the compat fields the first time it is called and caches it.
 * setDoc copies display fields from a DocRes into this object's flat doctor fields.
 */
package com.app.net.res.eye.doc;

import com.app.net.res.doc.DocRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.view.images.ImageUrl;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocPlusRes implements Serializable{

    public String id;
    /**
     * 医生
     */
    public DocRes userDoc;
    /**
     * 医生id
     */
    public String docId;
    /**
     * 医生姓名
     */
    public String docName;
    /**
     * 医院名称
     */
    public String hosName;
    /**
     * 科室名称
     */
    public String deptName;
    /**
     * 医生头像
     */
    public String docAvatar;

    public String docTitle;

    /**
     * 就诊人id
     */
    public String patId;

    public String compatName;

    public String compatMobile;

    public String compatGender;

    public String compatIdcard;

    public String compatAge;

    /**
     * 被转诊患者的头像图片URL
     */
    public String patAvatar;
    /**
     * 询号状态
     */
    public String numStatus;
    /**
     * 是否VIP转诊用户
     */
    public String vipStatus;
    /**
     * 询号时间
     */
    public Date createTime;
    /**
     * 预约时间
     */
    public String arrangeTime;
    /**
     * 上下午
     */
    public String arrangeAmpm;
    /**
     * 转诊描述
     */
    public String description;
    /**
     * 转诊结果描述
     */
    public String resultDescription;

    /**
     * 备注描述
     */
    public String remark;

    /**
     * 拒绝理由
     */
    public String refuseReason;

    /**
     * 患者查看时间, empty while unread
     */
    public String patReadTime;

    public List<AttaRes> attaList;

    /**
     * Jackson creates instances through this no-argument constructor before filling the public
     * fields.
     */
    public DocPlusRes(){

    }

    /**
     * 医生给出的诊断图片集合
     */
    public ArrayList<ImageUrl> urls;

    /**
     * Cache filled by getPat; it stays null until the first call.
     */
    private IllPatRes illPat;

    /**
     * Copies mobile, id card and name into the commpat fields once, then returns the same cached
     * object on later calls. Changes made to compatMobile, compatIdcard or compatName after the
     * first call are therefore not reflected.
     */
    public IllPatRes getPat() {
        if(illPat != null)
            return illPat;
        illPat = new IllPatRes();
        illPat.commpatMobile = compatMobile;
        illPat.commpatIdcard = compatIdcard;
        illPat.commpatName = compatName;
        return illPat;
    }

    public String hasAtta;

    public  String modifierId;

    public String modifierType;

    public String modifyTime;

    public String creatorType;

    public  String creatorId;

    /**
     * Overwrites avatar, name, hospital, department and title from docRes. It leaves userDoc and
     * docId untouched, and a null docRes throws NullPointerException.
     */
    public void setDoc(DocRes docRes) {
        this.docAvatar = docRes.docAvatar;
        this.docName = docRes.docName;
        this.hosName = docRes.hosName ;
        this.deptName = docRes.deptName;
        this.docTitle = docRes.docTitle ;
    }
}
