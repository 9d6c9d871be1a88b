/*
 * Starts gallery picking and camera capture from the owning activity, then turns the results into
 * PhotoItem entries that point at copies in the app cache. The host activity must pass its
 * onActivityResult arguments to onActivityResult. That method recognizes the two private request
 * codes and returns null for others, for cancellation and for missing data. Preview only opens the
 * system image viewer for one path.
 */
package com.app.utiles.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.app.bean.photo.PhotoItem;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 从相册选图、拍照、预览图片；选中的图片复制到缓存目录，以本地路径交回
 */
public class PhotoManager {

    /**
     * These codes must differ from the host activity's own request codes, or its results would be
     * taken as photo results.
     */
    private static final int REQUEST_GALLERY = 9001;
    private static final int REQUEST_CAMERA = 9002;
    private final Activity activity;

    public PhotoManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * max 大于 1 时可多选
     */
    public void openGallery(int max, List<PhotoItem> selected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void openCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * 用系统看图打开第 index 张（本地路径或网址）
     */
    public void previewImages(List<String> paths, int index) {
        if (paths == null || index >= paths.size()) {
            return;
        }
        String path = paths.get(index);
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        activity.startActivity(intent);
    }

    /**
     * 不是本类发起的请求、取消或失败时返回 null
     */
    public List<PhotoItem> onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        List<PhotoItem> items = new ArrayList<PhotoItem>();
        // Without EXTRA_OUTPUT the camera returns only a thumbnail bitmap under "data", which is
        // saved as a PNG through FileNameUtils.saveBitmap.
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                items.add(new PhotoItem(FileNameUtils.saveBitmap(bitmap, "camera" + System.currentTimeMillis()), new Date()));
            }
            return items;
        }
        if (requestCode != REQUEST_GALLERY) {
            return null;
        }
        // Multiple selection arrives as ClipData; a single pick may only set getData, so both are
        // checked.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addCopy(items, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addCopy(items, data.getData());
        }
        return items;
    }

    private void addCopy(List<PhotoItem> items, Uri uri) {
        // The list size in the name keeps files distinct when several copies happen in the same
        // millisecond.
        String path = FileNameUtils.getCachePath("photo/" + System.currentTimeMillis() + "_" + items.size() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            Logger.log("读取图片失败", uri + " " + e);
            return;
        }
        items.add(new PhotoItem(path, new Date()));
    }
}
