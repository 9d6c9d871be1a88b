/*
 * Combines a patient, a doctor record and their follow link with the patient's age and the unread
 * message and review counts, all filled by Jackson.
 */
package com.app.net.res.doc;

import com.app.net.res.pat.account.Pat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysDocVo implements Serializable {
    public Pat userPat;
    public DocRes userDocVO;
    public FollowDocpat followDocpat;

    public int patAge;
    public int unreadCount;//: integer 未读消息数	当前用户作为“我”时
    public int reviewApplyCount;//: integer 未阅审核数通知数	当前用户作为“我”时

}
