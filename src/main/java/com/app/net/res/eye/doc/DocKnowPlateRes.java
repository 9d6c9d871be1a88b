/*
 * Deserialized knowledge module entry holding its name, owning hospital, creator and enabled flag.
 * It has no behaviour of its own, and unknown JSON properties are skipped.
 */
package com.app.net.res.eye.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/*
 * 通用知识类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowPlateRes implements Serializable{
    public String id;

    public String moduleName;

    public String hosId;

    public String creatorId;

    public String creatorType;

    public Date createTime;
    /**
     * 是否启用
     */
    public boolean enabled;

}
