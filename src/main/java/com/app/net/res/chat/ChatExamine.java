package com.app.net.res.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 检查/检验单 sent in a message; type "INSPECT" is a 检验单.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatExamine implements Serializable {
    public String id;
    public String type;
    public String inspectionTypeName;
    public String inspectionItemName;

    public String getType() {
        return "INSPECT".equals(type) ? "检验单" : "检查单";
    }
}
