/*
 * Request body fetching a doctor's card by docId and hosId; setHosId is only a setter for the
 * public hosId field.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocCardReq extends BaseReq {
    public String service = "smarthos.user.doc.card.get";
    public String docId;
    public String hosId;

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }
}
