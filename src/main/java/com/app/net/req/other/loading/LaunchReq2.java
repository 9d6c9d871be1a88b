/*
 * Request for the welcome picture, under the same NON_NULL rule as LaunchReq; the default height
 * and width are strings, not numbers.
 */
package com.app.net.req.other.loading;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LaunchReq2 extends BaseReq {
    public String service = "smarthos.system.welcome.pic.get";
    public String userType = "PAT";
    public String picHeight = "180";
    public String picWidth = "90";
}
