/*
 * Deserialized knowledge entry that pairs a doctor's profile fields with one knowledge item. The
 * icon getters choose gender-specific drawable resources. setDocName pushes the doctor name into
 * the nested item so that its description fallback can use it.
 */
package com.app.net.res.eye.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.gj.eye.patient.R;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowRes implements Serializable{

    public String docAvatar;
    public String docName;
    public String docTitle;
    public String docDeptName;
    public String docHosName;
    public String docGender;//M:男 女：F
    public String moduleName;

    public boolean islikes;//是否点赞
    public boolean hasPaied;//是否已付费
    public DocKnowDateRes snsKnowledge;

    /**
     * Starts from the man icon. Only "F" switches to the woman icon, so "M", null or any other
     * code keeps the default.
     */
    public int getDefaultDocIcon() {
        int res =  R.mipmap.default_head_doc_man;
        if("M".equals(docGender))
        {
        }else if("F".equals(docGender))
        {
            res = R.mipmap.default_head_doc_woman;
        }
        return res;
    }

    /**
     * JsonIgnore keeps this resource id out of serialized output. It uses the same gender rule as
     * getDefaultDocIcon, with the share images.
     */
    @JsonIgnore
    public int getShareDocIcon() {
        int res =  R.mipmap.share_doc_man;
        if("M".equals(docGender))
        {
        }else if("F".equals(docGender))
        {
            res = R.mipmap.share_doc_woman;
        }
        return res;
    }

    /**
     * Takes no argument, so Jackson does not treat it as a setter, and callers must invoke it
     * after parsing. Nothing is copied when docName is empty or snsKnowledge is null.
     */
    public void setDocName() {
        if(!TextUtils.isEmpty(docName) && snsKnowledge != null)
            snsKnowledge.docName = docName;
    }
}
