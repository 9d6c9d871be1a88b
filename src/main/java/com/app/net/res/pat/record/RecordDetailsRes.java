package com.app.net.res.pat.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 病历记录: its date (medicalTime), text and when it was added.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordDetailsRes implements Serializable {
    public String id;
    public String medContent;
    public Date medicalTime;
    public Date createTime;

    public Date getMedicalTime() {
        return medicalTime;
    }
}
