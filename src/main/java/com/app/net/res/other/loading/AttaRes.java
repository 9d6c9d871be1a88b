package com.app.net.res.other.loading;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 附件: an uploaded file and its url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttaRes implements Serializable {
    /** 附件 id, what requests send in their attachment lists */
    public String id;
    public String attaFileUrl;

    public String getUrl() {
        return attaFileUrl;
    }
}
