/*
 * One row of the department consult list, pairing the consult with its status text, payment wait
 * seconds, patient and doctor.
 */
package com.app.net.res.consult;

import com.app.net.res.doc.DocRes;
import com.app.net.res.pat.account.Pat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 科室咨询列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsConsultRes implements Serializable{

    public String consultStatusDescription;//咨询状态描述
    public int payWaitSeconds;
    public ConsultInfo consultInfo;//咨询信息
    public Pat userPat;//病人
    public DocRes userDocVo;//医生
}
