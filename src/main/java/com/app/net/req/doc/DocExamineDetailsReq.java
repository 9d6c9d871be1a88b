/*
 * Request body that fetches one inspection sheet's detail by the id given in the id field.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocExamineDetailsReq extends BaseReq {
    public String service = "smarthos.appiontment.inspection.sheet.detail";
    public String id;//预约号id
}
