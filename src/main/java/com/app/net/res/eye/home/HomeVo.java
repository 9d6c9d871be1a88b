/*
 * Deserialized home-screen payload of ads, news, knowledge modules, audio albums and unread
 * counters. activityParam arrives as a JSON string rather than a nested object, and getAction
 * turns it into an Action through JsonUtils.
 */
package com.app.net.res.eye.home;

import android.text.TextUtils;

import com.app.net.res.docknow.DocknowRootVoiceRes;
import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.eye.doc.MainDocKnowPlateRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.common.json.JsonUtils;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeVo implements Serializable{


    public List<SysAdSetting> adsettings;

    public List<News> newsList;
    public String countMessage;
    public String countUnReadMessage;
    public String countOutpatient;
    public String countConsult;

    public String activityParam;

    /**
     * A null or empty activityParam returns null, so callers must check for it. Otherwise the
     * string is parsed again on every call, producing a new Action each time.
     */
    @JsonIgnoreProperties
    public Action getAction() {
        if(TextUtils.isEmpty(activityParam))
        {
            return null;
        }
        return (Action) JsonUtils.fromJson(activityParam,Action.class);
    }
    /*
     * 通用知识类
     */
    public List<DocKnowRes> knowledge;

    /*
     * 通用知识类标题
     */
    public List<DocKnowPlateRes> knowledgeModuleList;

    public List<MainDocKnowPlateRes> knowledgeModuleVOList;

    public List<DocknowRootVoiceRes> audioAlbumDTOList;
    public List<MainDocKnowPlateRes> knowledgeModuleVOListList;
    public String noReadCConsultMessage;
    public String noReadOutpatientMessage;

}
