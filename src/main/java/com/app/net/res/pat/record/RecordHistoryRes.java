/*
 * Holds the patient's health file as four text fields filled from a JSON reply, with matching
 * getters; reply keys beyond these four are ignored.
 */
package com.app.net.res.pat.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 健康档案: 所患疾病, 既往史, 家族史, 过敏史.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordHistoryRes implements Serializable {
    public String presentingComplaint;
    public String pastHistory;
    public String familyHistory;
    public String allergyHistory;

    public String getPresentingComplaint() {
        return presentingComplaint;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }
}
