/*
 * Serializable inpatient record with ID and card data, patient, stay times, ward, bed, department,
 * address and amounts, all kept as strings.
 */
package com.app.net.res.hospital.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Hzzyxx implements Serializable {
	public String idcardtype;
	public String idcard;
	public String medcardtype;
	public String medcardno;
	public String patientcode;
	public String patientname;
	public String patientsex;
	public String begintime;
	public String endtime;
	public String inhospitaltype;
	public String inhospitalrecordnumber;
	public String inpatientarea;
	public String bedid;
	public String deptname;
	public String deptcode;
	public String arrearageamount;
	public String address;
	public String totalamount;
	public String payamount;

    /**
     * Stores "" in place of null, so the bed can be shown without a null check.
     */
    public String getBedid() {
        if (bedid == null) {
            bedid = "";
        }
        return bedid;
    }
}
