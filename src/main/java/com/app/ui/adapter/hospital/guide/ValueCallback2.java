/*
 * Callback that receives a key string and a title string together in one onResult call.
 */
package com.app.ui.adapter.hospital.guide;

public interface ValueCallback2 {
    void onResult(String key, String title);
}
