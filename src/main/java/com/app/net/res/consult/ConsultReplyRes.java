/*
 * Pairs one ConsultMessage with the patient or doctor who sent it. The display getters give the
 * doctor priority: when userDocVo is set, the doctor's avatar, default icon and formatted name are
 * used instead of the patient's. The patient's name is shown masked after its first character.
 */
package com.app.net.res.consult;

import android.text.Spanned;
import android.text.TextUtils;

import com.app.net.res.doc.DocRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.Pat;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.other.MoneyFormatUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.eye.patient.R;

import java.io.Serializable;
import java.util.List;

/**
 * 回复列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultReplyRes implements Serializable {

    public Pat userPat;//病人
    public DocRes userDocVo;//医生（根据传入不同参数有不同值）
    public List<AttaRes> attaList;//图片 null无

    public ConsultMessage consultMessage;
    //我是病人，判断该返回的userPat还是userDocVo（获取deptName等）
    public boolean getMsgSenderType(String uid) {
        // Patient side: a doctor reply is never counted as the caller's. A reply with neither
        // sender is counted as the caller's, and otherwise the ids are compared, so uid must be
        // non-null when userPat is set.
        if (null != userDocVo) {
            return false;
        }
        if (null == userPat) {
            return true;
        }
        return uid.equals(userPat.id);
    }

    //我是医生，判断消息是否由该病人发送
    public boolean getMsgSenderType(Pat pat) {
        // Doctor side: true only when both patients exist, the given id is non-empty and the two
        // ids match.
        if (pat==null){
            return false;
        }else if (userPat == null ) {
            return false;
        }
        String patId = pat.id;
        if (TextUtils.isEmpty(patId)) {
            return false;
        }
        return patId.equals(userPat.id);
    }

    public String getDept(){
        if (userDocVo == null){
            return "";
        }
        return userDocVo.deptName+"  |  "+userDocVo.docTitle;
    }

    public String getReplyHead(){
        String avatar = userPat != null ? userPat.patAvatar : "";
        return userDocVo != null ? userDocVo.docAvatar : avatar;
    }

    public int getIcon(){
        // With no patient, the male patient default head is used.
        int icon = userPat != null ? AvatarHelper.getPatDefaultHead(userPat.patGender) : R.mipmap.default_head_pat_man;
        return userDocVo != null ? AvatarHelper.getDocDefaultHead(userDocVo.docGender) : icon;
    }

    public Spanned getReplyName(){
        Spanned replyName = null;
        if (userPat != null){
            String str = userPat.patName;
            StringBuffer s1 = new StringBuffer();
            for (int i = 0; i < str.length(); i++) {
                if (i == 0) {
                    s1.append(str.charAt(i));
                } else {
                    s1.append("*");
                }
            }
            replyName = MoneyFormatUtil.formatNameTitle(s1.toString(), "", "");
        }
        if (userDocVo != null){
            replyName = MoneyFormatUtil.formatNameTitle(userDocVo.docName, userDocVo.docTitle, userDocVo.deptName);
        }
        return replyName;
    }
}
