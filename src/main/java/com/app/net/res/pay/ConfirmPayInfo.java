package com.app.net.res.pay;

import android.content.Context;
import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.qrcode.lib.encode.bar.BarcodeCreator;

import java.io.Serializable;

/**
 * 已缴费项目: one paid item with its invoice; jzkh (就诊卡号) is shown as a bar code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmPayInfo implements Serializable {
    public String jzkh;
    public String costname;
    public String totalcost;
    public String invoicenumber;
    public String cashierclerk;
    public String costdate;
    public String remark;
    public String executionstatus;

    public String getExecutionstatus() {
        return executionstatus;
    }

    /**
     * The bar code of jzkh, or null when there is none.
     */
    public Bitmap getCodeBitmap(Context context, int width, int height) {
        if (jzkh == null || jzkh.length() == 0)
            return null;
        return BarcodeCreator.createBarcode(context, jzkh, width, height, false);
    }
}
