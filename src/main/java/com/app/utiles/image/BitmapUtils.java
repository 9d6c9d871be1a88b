/*
 * Static helpers that build bitmaps by cropping, rotating or decoding Base64, plus a request that
 * the media scanner index files.
 */
package com.app.utiles.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.util.Base64;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 只保留底部 progress%（0-100）的部分，其余透明，用于加载动画
     */
    public static Bitmap cropBitmap(Bitmap bitmap, float progress) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Progress is clamped to 0–100. With h 200 and progress 25, top is 150, so rows 150–199
        // are kept.
        int top = h - (int) (h * Math.max(0, Math.min(progress, 100)) / 100);
        Rect rect = new Rect(0, top, w, h);
        // The same rect as source and target keeps the strip in place; the rest of the new bitmap
        // stays transparent.
        new Canvas(out).drawBitmap(bitmap, rect, rect, null);
        return out;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result's size follows the angle: 90 or 270 swap width and height. true turns on
        // filtering for smoother edges.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap base64ToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 通知系统图库收录这些文件
     */
    public static void scanFiles(Context context, String[] paths) {
        // Null MIME types let the scanner infer the type; a null callback means no completion
        // notice.
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
