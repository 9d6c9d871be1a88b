/*
 * Scans for a QR code by polling camera frames on the main-thread handler every 500 ms and
 * decoding them with ZXing. The first decoded text is sent to DocByQrcode. Success opens
 * DocCardActivity with the returned value and "1" and closes this screen, while failure resumes
 * polling. onDestroy removes pending callbacks to stop the loop.
 */
package com.app.zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.app.net.doc.DocByQrcode;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.utiles.other.ActivityNavigator;
import com.app.zxing.camera.CameraManager;
import com.gj.eye.patient.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫：识别医生名片上的二维码，查到医生后打开医生名片（扫码进入，自动关注）
 */
public class CaptureActivity1 extends NormalActionBar implements Runnable {

    private ImageView previewIv;
    private Handler handler = new Handler();
    private DocByQrcode docByQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setBarColor();
        setBarBack();
        setBarTvText(1, "扫一扫");
        previewIv = (ImageView) findViewById(R.id.preview_iv);
        docByQrcode = new DocByQrcode(this);
        handler.post(this);
    }

    /**
     * 取一帧解码，未识别出二维码时稍后再试
     */
    @Override
    public void run() {
        Bitmap frame = CameraManager.getFrame();
        String text = frame == null ? null : decode(frame);
        if (text == null) {
            // Polling stops once a code is found and resumes only from onBack on failure, so one
            // lookup runs at a time.
            handler.postDelayed(this, 500);
            return;
        }
        previewIv.setImageBitmap(frame);
        dialogShow();
        docByQrcode.setQrcodeval(text);
        docByQrcode.request();
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are read as packed ARGB ints with a row stride equal to the width, the layout
        // RGBLuminanceSource expects.
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        dialogDismiss();
        if (what == 300) {
            ActivityNavigator.startActivity(DocCardActivity.class, (String) obj, "1");
            finish();
        } else if (!isDestroyed()) {
            handler.postDelayed(this, 500);
        }
        super.onBack(what, obj, msg, other);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
