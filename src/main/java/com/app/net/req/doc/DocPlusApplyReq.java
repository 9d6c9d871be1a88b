package com.app.net.req.doc;

import com.app.net.req.BaseReq;

import java.util.List;

/**
 * 医+申请: attaList holds the ids of the uploaded pictures, null when there are none.
 */
public class DocPlusApplyReq extends BaseReq {
    public String service = "smarthos.plus.apply.add";
    public String docId;
    public String patId;
    public String compatId;
    public String description;
    public List<String> attaList;
}
