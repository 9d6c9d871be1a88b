/*
 * Jackson-mapped doctor record, ignoring unknown properties, plus getters that turn raw values
 * into display text and drawable ids. The gender getters map "M" and "F" and fall back to an
 * unknown label or the male images for anything else, including null. The score and count getters
 * replace a null or empty value with a default and store it back, so the field itself changes on
 * first read.
 */
package com.app.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.eye.patient.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocRes implements Serializable {

    public String id;//: string 医生ID
    public String creatorId;//: string 创建人ID
    public String creatorType;//: string 创建人类型
    public Date createTime;//: date-time 创建时间
    public String hosId;//: string 医院ID
    public String docStatus;//: string 医生状态
    public boolean famous;//: boolean 是否名医
    public String docAvatar;//: string 医生头像
    public String docName;//: string 姓名
    public String docWords;//: string 文字留言
    public String docWordsMedia;//: string 文字留言语音留言	语音留言id
    public String docGender;//: string 性别
    public String docTitle;//: string 医生职称
    public String docType;
    public String docSkill;//: string 擅长
    public String deptId;//: string 科室ID
    public String showIndex;//: string 首页排序（数字）
    public String teamId;//团队ID
    public String deptName;//科室名称
    public String docScoure;//医生评分
    public Boolean follow;//: boolean 我是否关注
    public String hosName;//: string 医院名
    public List<UserDocServe> userDocServes;
    public String bookHosId;
    public String bookDeptId;
    public String bookDocId;

    /**
     * Private, so they are read through the defaulting getters below.
     */
    private String fansNum;//粉丝数
    private String serveNum;//咨询数
    private String patNum;//患者数
    public Boolean hasFollow;//是否已关注

    public String commentNum;//评价数
    public String memLevel;//会员等级类型
    public String docDegree;//医生官阶
    public String docResume;//医生简介
    public String docQrcode;//医生名片

    public boolean isInDocNames;//是否需要前端把这个医生放在医生名单第一个


    public String getGender(){
        // Example: docGender "F" gives 女, while null or "X" gives 未知.
        String genderStr = "未知";
        if("M".equals(docGender))
            genderStr = "男";
        if("F".equals(docGender))
            genderStr = "女";
        return genderStr;
    }

    public int getDefaultDocIcon(){
        int icon = R.mipmap.default_head_doc_man;
        if("M".equals(docGender))
            icon = R.mipmap.default_head_doc_man;
        if("F".equals(docGender))
            icon = R.mipmap.default_head_doc_woman;
        return icon;
    }

    /**
     * Excluded from Jackson serialization, unlike the other computed getters here.
     */
    @JsonIgnore
    public int getShareDocIcon(){
        int icon = R.mipmap.share_doc_man;
        if("M".equals(docGender))
            icon = R.mipmap.share_doc_man;
        if("F".equals(docGender))
            icon = R.mipmap.share_doc_woman;
        return icon;
    }

    public String getDocScoure(){
        // TextUtils.isEmpty is true for null and ""; the placeholder then replaces the field, so
        // every later read returns it.
        if (TextUtils.isEmpty(docScoure)) {
            docScoure = "暂无评价";
        }
        return docScoure;
    }

    public String getFansNum(){
        // Example: fansNum null returns "0" and leaves "0" in the field.
        if(TextUtils.isEmpty(fansNum))
            fansNum = "0";
            return fansNum;
    }

    public String getServeNum(){
        if(TextUtils.isEmpty(serveNum))
            serveNum = "0";
        return serveNum;
    }

    public String getPatNum(){
        if(TextUtils.isEmpty(patNum))
            patNum = "0";
        return patNum;
    }
}
