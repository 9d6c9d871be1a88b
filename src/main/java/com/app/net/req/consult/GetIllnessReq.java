/*
 * Request body that asks for the illness choices of one department, given by stdDeptId.
 */
package com.app.net.req.consult;

import com.app.net.req.BaseReq;

public class GetIllnessReq extends BaseReq {
    public String service = "smarthos.consult.choice.illness";
    public String stdDeptId;
}
