/*
 * loadImage records the url as the view's latest request and shows the placeholder. It then shows
 * the bitmap from an 8 MB memory LRU cache, or downloads it on a three-thread pool. A finished
 * download is cached and posted to the main thread. It is shown only if the view's latest request
 * is still that url.
 */
package com.app.utiles.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.app.utiles.other.Logger;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片：先显示占位图，后台下载（内存缓存）后显示；列表复用的 ImageView 只显示最后请求的图片
 */
public class ImageLoader {

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * sizeOf counts bytes, so the limit is 8 MB of pixel data, not 8 million images.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * Weak keys let views be collected while requests are pending; values are the last url asked
     * for each view.
     */
    private static final Map<ImageView, String> requests = new WeakHashMap<ImageView, String>();

    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        loadImage(context, url, 0, placeholder, view);
    }

    /**
     * radius：圆角（dp），0 为直角
     */
    public static void loadImage(Context context, final String url, final int radius, int placeholder, final ImageView view) {
        // Recorded even for an empty url, so an older pending download for this view won't replace
        // the placeholder.
        requests.put(view, url);
        view.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The cache is keyed by url alone; one bitmap serves every radius, and rounding is applied
        // each time it is shown.
        Bitmap cached = cache.get(url);
        if (cached != null) {
            show(view, cached, radius);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // An undecodable image is not cached, and the placeholder stays.
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(url, bitmap);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If a view asked for A and then B, A finishing later finds B recorded
                            // and is not shown, though A stays cached.
                            if (url.equals(requests.get(view))) {
                                show(view, bitmap, radius);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors are only logged; the placeholder stays.
                    Logger.log("图片加载失败", url + " " + e);
                }
            }
        });
    }

    private static void show(ImageView view, Bitmap bitmap, int radius) {
        if (radius <= 0) {
            view.setImageBitmap(bitmap);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        // The radius is converted from dp by density: 8dp at density 3 is 24px.
        drawable.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setImageDrawable(drawable);
    }
}
