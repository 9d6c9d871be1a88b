/*
 * Bundles one consult with its patient, doctor, follow-up link, replies, praise record and
 * attachments as sent by the server. Getters fill in derived values lazily: a null attachment list
 * is replaced by an empty one, and the attachment URLs are collected once into imageUrls and then
 * reused.
 */
package com.app.net.res.consult;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.FollowDocpat;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.Pat;
import com.app.utiles.other.NumberUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 咨询信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfoDTO implements Serializable {
    public int waitCount;//待处理数量
    public int noReadReplyCount;//未读回复数量（根据前端需要替换）
    public int payWaitSeconds;//待支付等待时间
    public String stdDeptName;//标准科室名称
    public String consultStatusDescription;
    public ConsultInfo consultInfo;
    public Pat userPat;//病人
    public DocRes userDocVo;//医生（根据传入不同参数有不同值）
    public FollowDocpat followDocpat;//随访关联信息
    public List<ConsultReplyRes> consultMessage;//回复信息
    public ConsultPraiseRecord praiseRecord;//点赞信息,点赞表示非空

    public List<AttaRes> attaList;//附件信息
    private ArrayList<String> imageUrls;
    public ArrayList<String> getImageUrls() {
        // Built only on the first call and then cached, so later changes to attaList do not show
        // up; each URL is trimmed.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            attaList = getAttaList();
            for (int i = 0; i < attaList.size(); i++) {
                AttaRes field = attaList.get(i);
                imageUrls.add(field.getUrl().trim());
            }
        }
        return imageUrls;
    }

    public List<AttaRes> getAttaList() {
        if (attaList == null) {
            attaList = new ArrayList<>();
        }
        return attaList;
    }

    /**
     * 是否已查看
     * @return
     */
    public boolean isRead(){
        // Converts the int to text and back with a default of 0, so the check comes down to
        // noReadReplyCount being 0.
        return NumberUtils.toInt(String.valueOf(noReadReplyCount),0)==0;
    }


    /**
     * 是否有消息历史
     * @return
     */
    public boolean isReplyHistory() {
        // consultInfo must be set, or this throws NullPointerException.
        return consultInfo.lastReplyTime != null;
    }

    public String getConsultId() {
        return consultInfo.id;
    }

    /**
     * 返回患者id
     * @return
     */
    public String getPatId(){
        // Uses the patient object's id when userPat is present and otherwise falls back to
        // consultInfo.patId. The placeholder string is never returned, because it is only picked
        // when userPat is null.
        String UserPatId = userPat != null ? userPat.id : "qwe";
        return userPat == null ? consultInfo.patId : UserPatId;
    }
    public boolean isPraise(){
        return praiseRecord!=null;
    }
}
