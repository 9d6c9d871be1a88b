// Stand-in for the phone's camera (a device, not rebuilt here): the frame it sees is the image file
// named by the system property camera.image; with none set, or no such file, it sees nothing yet.
package com.app.zxing.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraManager {

    /** The current preview frame, or null. */
    public static Bitmap getFrame() {
        String path = System.getProperty("camera.image");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
