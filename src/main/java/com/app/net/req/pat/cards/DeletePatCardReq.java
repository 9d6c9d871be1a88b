/*
 * Request deleting the commpat whose identifier is in commpatId.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class DeletePatCardReq extends BaseReq {
    public String service = "smarthos.user.commpat.delete";
    public String commpatId;
}
