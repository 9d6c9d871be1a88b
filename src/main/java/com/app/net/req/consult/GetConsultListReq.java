/*
 * Paged consult list filter by consult types and statuses; isChoice is a Boolean, so it stays null
 * unless set, and no service is preset.
 */
package com.app.net.req.consult;

import com.app.net.req.BasePager;

import java.util.List;

public class GetConsultListReq extends BasePager {
    public Boolean isChoice;
    public List<String> consultTypeList;
    public List<String> statusList;
}
