package com.app.net.res.hospital.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PayInfo implements Serializable {

    public String costname;//收费类别	1 收费类别
    public String costremark;//收费备注	0 收费备注
    public String deptname;//收费科室	1 收费科室
    public String docname;//收开单人	0 收开单人
    /**
     * Cost must stay Serializable, or Java serialization of a PayInfo holding costs fails.
     */
    public List<Cost> list;//收费列表	1 收费列表
    public String totalcost;

}
