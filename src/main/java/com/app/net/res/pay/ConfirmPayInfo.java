package com.app.net.res.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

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
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(jzkh, BarcodeFormat.CODE_128, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < width; x++)
                for (int y = 0; y < height; y++)
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
