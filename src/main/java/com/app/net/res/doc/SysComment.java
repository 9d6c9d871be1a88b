/*
 * Jackson-mapped comment record whose getModuleDiyStr turns the moduleDiyStr code into a display
 * label.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysComment implements Serializable {
	public String moudleType;//: string 评价模块类型
	public String moudleId;//: string 评价模块ID
	public String content;//: string 评论内容
	public String score;//: string 分值
	public String commenteeType;//: string 被评价人类别
	public String commenteeId;//: string 被评价人ID
	public String auditStatus;//: string 审核状态
	public String number;//咨询类型
	public String moduleDiyStr;

    public String getModuleDiyStr(){
        String diyStr = "";
        // ONE2ONEPIC gives 在线咨询, PLATFORMPIC gives 科室咨询, and any other value or null gives an
        // empty string; the field itself keeps the raw code.
        if("ONE2ONEPIC".equals(moduleDiyStr)){
            diyStr = "在线咨询";
        } if("PLATFORMPIC".equals(moduleDiyStr)) {
            diyStr = "科室咨询";
        }
        return diyStr;
    }

    public Date createTime;

}
