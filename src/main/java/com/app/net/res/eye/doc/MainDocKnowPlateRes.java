/*
 * Describes one knowledge section on the home page, read from a JSON reply with unknown keys
 * ignored.
 */
package com.app.net.res.eye.doc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A knowledge section on the home page, with the title of its latest item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainDocKnowPlateRes implements Serializable {
    /**
     * The fields are private with getters only and no setters, so callers can read a section but
     * cannot change it once it is built.
     */
    private String id;
    private String moduleName;
    private String moduleDescription;
    private String moduleImg;
    private String knowledgeTitle;

    public String getId() {
        return id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleDescription() {
        return moduleDescription;
    }

    public String getModuleImg() {
        return moduleImg;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }
}
