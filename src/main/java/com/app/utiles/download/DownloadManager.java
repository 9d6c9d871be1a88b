/*
 * download starts a new thread for each call. It streams the URL into path + ".tmp", posting
 * progress whenever the whole percent changes, then renames the temp file onto path and posts 100
 * with the final file. Any failure is logged, the temp file is deleted and -1 is posted. All
 * callbacks go through one main-looper handler, so they run on the UI thread in the order posted.
 */
package com.app.utiles.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.utiles.other.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载文件，在主线程回报进度（0-100，失败为 -1）
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return instance;
    }

    public interface DownloadListener {
        void onDownload(int percent, String url, File file);
    }

    public void download(Context context, final String url, final String path, final DownloadListener listener) {
        new Thread() {
            @Override
            public void run() {
                File file = new File(path);
                // Writing under a temp name means the file at path appears only once complete.
                File temp = new File(path + ".tmp");
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // -1 when the server sends no length; progress then stays at 0 until the final
                    // 100.
                    long total = conn.getContentLength();
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int last = -1;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Capped at 99 so 100 means renamed and done. For example, 5,000 of
                            // 10,000 bytes gives 49.
                            int percent = total > 0 ? (int) (done * 99 / total) : 0;
                            // Posts only on change, so at most one post per percent.
                            if (percent != last) {
                                // Progress reports carry the temp file; only the final report
                                // carries the target file.
                                post(listener, percent, url, temp);
                                last = percent;
                            }
                        }
                    }
                    // renameTo reports failure by returning false, so it is turned into an
                    // exception to reach the cleanup below.
                    if (!temp.renameTo(file)) {
                        throw new java.io.IOException("rename " + temp);
                    }
                    post(listener, 100, url, file);
                } catch (Exception e) {
                    Logger.log("下载失败", url + " " + e);
                    if (conn != null) {
                        conn.disconnect();
                    }
                    temp.delete();
                    // The failure report names the target file, which may not exist.
                    post(listener, -1, url, file);
                }
            }
        }.start();
    }

    private void post(final DownloadListener listener, final int percent, final String url, final File file) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownload(percent, url, file);
            }
        });
    }
}
