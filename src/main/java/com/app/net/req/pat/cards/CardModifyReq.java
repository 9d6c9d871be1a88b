/*
 * Request editing a commpat's details; unlike its siblings, service has no default, so the caller
 * must set it before sending.
 */
package com.app.net.req.pat.cards;

import com.app.net.req.BaseReq;

public class CardModifyReq extends BaseReq {
        public String service;
        public String commpatId;
        public String areaCode;
        public String cid;
        public String captcha;
        public String commpatIdcard;
        public String commpatName;
        public String mobile;
        public String relationship;
}
