package com.app.net.req.other.loading;

import com.app.net.req.BaseReq;

/**
 * Form fields of a file upload (sent as multipart parts, not as JSON). The upload is signed with
 * md5(md5(pwd) + spid + random).
 */
public class UploadingBeanReq extends BaseReq {
    public String service = "smarthos.system.file.upload";
    public String module;
    public String fileType;
    public String spid = "1001";
    public String oper = "patient";
    public String channel = "android";
    public String random;

    public String getPwd() {
        return "patient";
    }
}
