/*
 * Search result that carries both matching doctors and matching teams, on top of ResultObject's
 * fields.
 */
package com.app.net.res.doc;

import com.app.net.res.ResultObject;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 这是存储 医生或者团队的返回
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchDocInfo extends ResultObject implements Serializable {
    /**
     * If a list is absent from the JSON, Jackson leaves that field null rather than empty.
     */
    public List<DocRes> userDocList;//医生集合
    public List<TeamInfoRes> teamInfoList;//团队集合
}
