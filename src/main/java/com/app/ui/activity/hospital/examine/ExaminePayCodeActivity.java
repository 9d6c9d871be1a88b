/*
 * Renders the string passed as extra arg0 into a barcode bitmap and shows it in the single image
 * view, turned on its side.
 */
package com.app.ui.activity.hospital.examine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.ui.activity.action.BaseBarActivity;
import com.app.utiles.image.BitmapUtils;
import com.app.utiles.other.AppInfo;
import com.gj.eye.patient.R;
import com.qrcode.lib.encode.bar.BarcodeCreator;

/**
 * 检查缴费条形码
 * arg0：msg
 */

public class ExaminePayCodeActivity extends BaseBarActivity {
    @BindView(R.id.code_iv)
    ImageView codeIv;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_pay_code);
        ButterKnife.bind(this);
        String msg = getStringExtra("arg0");
        // The bitmap is 50 px wider than the screen and half as tall. On a 1080 px screen that is
        // 1130 by 565 before rotateBitmap is passed 90 below.
        int width = AppInfo.getInstance().getScreenWidth() + 50;
        Bitmap bitmap = BarcodeCreator.createBarcode(this, msg, width, width / 2,true);
        bitmap = BitmapUtils.rotateBitmap(bitmap, 90);
        codeIv.setImageBitmap(bitmap);
    }
}
