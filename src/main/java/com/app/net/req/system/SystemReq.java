/*
 * Request holding module and config lookup keys plus a default string, with no service field.
 */
package com.app.net.req.system;

import com.app.net.req.BaseReq;

public class SystemReq extends BaseReq {

    public String moduleType;
    public String configKey;

    public String key;
    public String defaultString;

}
