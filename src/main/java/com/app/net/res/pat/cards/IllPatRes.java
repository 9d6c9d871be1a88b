/*
 * Holds one contact patient and the medical record numbers bound per hospital. setPatRecord
 * selects the record for one hospital. The show and plain getters then read the selected record,
 * and when none is selected they give a placeholder or "". setCompatRecord updates or appends an
 * entry in userCommonPatRecords, and the selected record is one of those same objects.
 */
package com.app.net.res.pat.cards;

import android.text.TextUtils;

import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.utiles.other.IdCardUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IllPatRes implements Serializable{

    public String id;//常用就诊人ID
    public String modifierId;
    public String creatorId;
    public String creatorType;
    public String modifierType;
    public Date modifyTime;
    public Date createTime;
    public String patId;//所属用户ID
    public String commpatName;//姓名
    public String commpatIdcard;//身份证
    public String commpatMobile;//手机号
    public String commpatIdcardType;//身份证类型
    public String relationship;//关系
    public String commpatGender;//性别
    public String areaCode;//区域编码
    public String areaName;//地区
    public String hosId;//医院ID
    public String hosName;//医院名称
    public String hosNewId;//医院新ID
    public String billNumber;//账单票据号
    public List<UserCommonPatRecord> userCommonPatRecords;

    public boolean self;//是否是当前患者


    private UserCommonPatRecord patRecord;

    /**
     * Does nothing if the selected record already has this hospital id. Otherwise it picks the
     * first record whose bookHosId matches, or null. The list must be non-null and every bookHosId
     * non-null.
     */
    public void setPatRecord(String hosId) {
        if (patRecord!=null && hosId.equals(patRecord.bookHosId))
            return;

        for (int i = 0; i < userCommonPatRecords.size(); i++) {
            UserCommonPatRecord tmp = userCommonPatRecords.get(i);
            if (tmp.bookHosId.equals(hosId)){
                patRecord = tmp;
                return;
            }
        }
        patRecord = null;
    }

    public void setPatRecord(UserCommonPatRecord patRecord) {
        this.patRecord = patRecord;
    }

    public String getPatAge(){
        if (TextUtils.isEmpty(this.commpatIdcard)){
            return "";
        }else {
            // Age and gender are both derived from the id card through IdCardUtils, and each gives
            // "" when the card is empty.
            return IdCardUtils.getAge(this.commpatIdcard)+"";
        }
    }

    public String getPatGender(){
        if (TextUtils.isEmpty(this.commpatIdcard)){
            return "";
        }else {
            return IdCardUtils.getGender(this.commpatIdcard);
        }
    }

    /**
     * 获取病案号信息
     * @return
     */
    public String getILlNumberInfo(){
        // A null or empty list gives the placeholder text. One record gives "已绑定", and three
        // records give " 已绑定3家医院", with a leading space.
        String illNumberInfo = "";
        if (this.userCommonPatRecords==null){
            illNumberInfo = "暂未绑定病案号";
        }else {
            illNumberInfo = this.userCommonPatRecords.size() != 0?"已绑定":illNumberInfo;
            illNumberInfo = this.userCommonPatRecords.size() == 0?"暂未绑定病案号":illNumberInfo;
            illNumberInfo = (this.userCommonPatRecords.size() !=0 && this.userCommonPatRecords.size()>1)?
                    (illNumberInfo= " 已绑定"+this.userCommonPatRecords.size()+"家医院"):illNumberInfo;
        }

        return illNumberInfo;
    }

    public String getCompatRecordShow() {
        if (patRecord==null)
            return "暂未绑定病案号";
        else
            return patRecord.getCompatRecord();
    }

    public String getCompatRecord() {
        if (patRecord==null)
            return "";
        else
            return patRecord.compatRecord;
    }

    /**
     * Overwrites compatRecord on the first record with the same hospital id, which is also seen
     * through patRecord if that record is selected. If no record matches, it appends the given
     * record. The list must be non-null and mutable.
     */
    public void setCompatRecord(UserCommonPatRecord record){
        String id = record.bookHosId;
        for (int i = 0; i < userCommonPatRecords.size(); i++) {
            UserCommonPatRecord tmp = userCommonPatRecords.get(i);
            if (tmp.bookHosId.equals(id)){
                tmp.compatRecord = record.compatRecord;
                return;
            }
        }
        userCommonPatRecords.add(record);
    }


}
