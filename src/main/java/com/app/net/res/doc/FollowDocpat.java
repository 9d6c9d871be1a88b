/*
 * Jackson-mapped follow link between a doctor and a patient, with the latest chat message and VIP
 * fields.
 */
package com.app.net.res.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable{
	
	public String id;
	public String docId;
	public String patId;
	public String patDisplayname;
	/*医生和患者聊天的最后一次ID*/
	public String lastMsgId;
	/*医生和患者聊天的最后时间*/
	public Date lastMsgTime;
	/*关联用户信息添加的字段，是否是VIP会员，true：是，false:否*/
	public Boolean vipStatus;
	/*关联用户信息添加的字段，vip到期时间*/
	public Date vipExpireTime;

	public boolean getVipStatus(){
		// A missing VIP flag is stored as false, so later reads of the field also see false.
		if(vipStatus == null){
			vipStatus = false;
			return vipStatus;
		}
		return vipStatus;
	}
}
