/*
 * Request body that looks up a doctor from the QR code value in qrcodeval.
 */
package com.app.net.req.doc;

import com.app.net.req.BaseReq;

public class DocIDReq extends BaseReq {
    public String service = "smarthos.user.doc.byqrcode";
    public String qrcodeval;

}
