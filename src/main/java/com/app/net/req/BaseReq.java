package com.app.net.req;

/**
 * Request body sent as JSON; service names the operation. Most subclasses declare their own
 * service with its default value.
 */
public class BaseReq {
    public String service;
}
