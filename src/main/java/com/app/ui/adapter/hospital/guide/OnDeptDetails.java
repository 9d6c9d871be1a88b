/*
 * Callback interface that receives a part id and a symptom id in one call.
 */
package com.app.ui.adapter.hospital.guide;

public interface OnDeptDetails {
    void onDeptDetails(String partId, String symId);
}
