/*
 * Path and file helpers rooted in the app cache directory. getCachePath creates the parent
 * folders, and the voice and image helpers name their files by the md5 of a key. Equal keys
 * therefore map to the same file, which saveBitmap then overwrites.
 */
package com.app.utiles.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 缓存文件：路径、保存图片、删除
 */
public class FileNameUtils {

    /**
     * 缓存目录下的文件路径，目录不存在时创建
     */
    public static String getCachePath(String name) {
        File file = new File(AppInfo.getInstance().getContext().getCacheDir(), name);
        // Only the parent chain is created, never the file itself; for a name without a slash the
        // parent is the cache directory.
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    /**
     * 按 url（或任意名字）得到的语音缓存文件路径
     */
    public static String getFilePath(String url) {
        return getCachePath("voice/" + Md5Utils.md5(url));
    }

    /**
     * 保存为 png，返回路径，失败返回 null
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        String path = getCachePath("image/" + Md5Utils.md5(name) + ".png");
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return path;
        } catch (Exception e) {
            Logger.log("保存图片失败", e);
            return null;
        }
    }

    public static String saveViewBitmap(View view, String name) {
        // Width and height are raised to at least 1 because a zero-sized bitmap cannot be created,
        // so an unmeasured view yields a blank 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return saveBitmap(bitmap, name);
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 删除 saveBitmap 留下的图片
     */
    public static void deleteFile() {
        deleteFile(new File(AppInfo.getInstance().getContext().getCacheDir(), "image"));
    }
}
