/*
 * Describes one doctor team (hospital, department, consult price, skills, contact and member
 * doctors), deserialized from JSON with unknown keys ignored.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamInfoRes implements Serializable {

    public String id;
    //团队名称
    public String teamName;
    //团队所在医院ID
    public String hosId;
    //出诊科室ID
    public String deptId;
    //咨询价格
    public String consultPrice;
    //团队特长
    public String teamSkill;
    //团队简介
    public String teamResume;
    //团队电话
    public String teamPhone;
    //团队成员
    public List<DocRes> members;
}
