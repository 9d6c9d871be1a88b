/*
 * Holds the user's profile, with private identity data kept in PatPrivate and a default contact
 * patient in IllPatRes. The getters for both create empty objects when unset, so the name, phone
 * and id card lookups don't fail on a null holder. The getDefault* methods read the field directly
 * and return "" instead. Display helpers derive a masked name, an avatar chosen by gender and a
 * gender, age and area triple.
 */
package com.app.net.res.pat.account;

import android.text.TextUtils;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.utiles.other.IdCardUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.eye.patient.R;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pat implements Serializable {



    public String id;//pid


    public String pushId;//推送消息id

    public String patAvatar;//头像

    public String patNickname;//昵称

    public String patName;//姓名

    public String patStatus;//用户状态

    public String patGender;//性别

    private PatPrivate patPrivate;
    private IllPatRes patRes;

    public void setPatPrivate(PatPrivate patPrivate) {
        this.patPrivate = patPrivate;
    }

    public PatPrivate getPatPrivate() {
        if (patPrivate==null)
            patPrivate = new PatPrivate();
        return patPrivate;
    }

    public IllPatRes getPatRes() {
        if (patRes==null)
            patRes = new IllPatRes();
        return patRes;
    }

    /**
     * A null argument is replaced with an empty IllPatRes, so the field is never left null after
     * this call.
     */
    public void setPatRes(IllPatRes patRes) {
        this.patRes = patRes==null? new IllPatRes(): patRes;
    }

    /**
     * When the name is empty, this stores the phone number into patName, so getPatNameHint and
     * getPatName(false) then see the phone.
     */
    public String getPatName() {
        if (TextUtils.isEmpty(patName)){
            patName = getPhone();
        }
        return patName;
    }

    @JsonIgnore
    public int getDefaultIcon(){
        // Only "F" picks the woman's icon; null or any other value gets the man's.
        return ("F".equals(patGender)) ? R.mipmap.default_head_pat_woman:R.mipmap.default_head_pat_man;
    }

    @JsonIgnore
    public String getPatIdcard(){
        String patIdcard = "";
        if (TextUtils.isEmpty(getPatPrivate().patIdcard)){
            patIdcard = "";
        }else {
            patIdcard = getPatPrivate().patIdcard;
        }
        return patIdcard;
    }

    @JsonIgnore
    public String getPhone(){
        return getPatPrivate().patMobile;
    }


    /**
     * With true, the masked form is returned; patName itself keeps the real name.
     */
    @JsonIgnore
    public String getPatName(boolean bool) {
        // With false it returns the raw field, which may be null, because this path does not use
        // the phone fallback.
        return bool ? getPatNameHint():patName;
    }

    @JsonIgnore
    public String getPatNameHint() {
        StringBuffer sb = new StringBuffer();
        if (patName==null)
            patName = "";
        for (int i = 0; i < patName.length(); i++) {
            if (i==0)
                sb.append(patName.charAt(0));
            else
                sb.append("*");
        }
        return sb.toString();
    }
    @JsonIgnore
    public String getDefaultCompatId(){
        if (patRes==null)
            return "";
        else
            return patRes.id;
    }

    @JsonIgnore
    public String getDefaultPatId(){
        if (patRes==null)
            return "";
        else
            return patRes.patId;
    }

    @JsonIgnore
    public String[] getData(){
        if (TextUtils.isEmpty(patGender)||TextUtils.isEmpty(getPatIdcard())){
            return new String[]{"","",""};
        }else {
            String[] strings = new String[3];
            strings[0] = "M".equals(patGender)? "男":"未知";
            strings[0] = "F".equals(patGender)? "女":strings[0];
            strings[1] = IdCardUtils.getAge(getPatIdcard()) + "岁";
            if (patRes==null)
                strings[2] = "";
            else
                strings[2] = patRes.areaName;
            return strings;
        }
    }


}
