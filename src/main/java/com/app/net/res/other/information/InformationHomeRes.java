/*
 * Bundles the advertisement settings list and the news list that are deserialized together from
 * one response; unknown keys are skipped.
 */
package com.app.net.res.other.information;

import com.app.net.res.eye.home.News;
import com.app.net.res.eye.home.SysAdSetting;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InformationHomeRes implements Serializable{
    public List<SysAdSetting> adSettingPage;
    public List<News> newsPage;
}
