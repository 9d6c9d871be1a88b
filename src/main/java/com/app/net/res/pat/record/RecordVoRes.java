package com.app.net.res.pat.record;

import com.app.net.res.other.loading.AttaRes;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * A record in the list, with its pictures, who added it, and whether the patient may edit it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordVoRes implements Serializable {
    public RecordDetailsRes medicalHistory;
    public List<AttaRes> attaList;
    public String creatorName;
    public boolean canOper;

    public String getId() {
        return medicalHistory == null ? null : medicalHistory.id;
    }
}
