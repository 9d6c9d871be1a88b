/*
 * Home screen data: unread message counts kept as strings, an ad list and a doctor list, with
 * unknown JSON fields skipped during binding.
 */
package com.app.net.res.account;

import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.home.SysAdSetting;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IndexDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    public String countUnReadMessage;//未读留言数

    public String noReadCConsultMessage;

    public List<SysAdSetting> adsettings;

    public List<DocRes> docList;

}
