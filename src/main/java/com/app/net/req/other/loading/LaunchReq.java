/*
 * Request for the start page picture; NON_NULL makes Jackson leave out any field that is null when
 * the body is serialized.
 */
package com.app.net.req.other.loading;

import com.app.net.req.BaseReq;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LaunchReq extends BaseReq {
    public String service = "smarthos.system.startpagepicture.get";
    public String userType = "PAT";
}
