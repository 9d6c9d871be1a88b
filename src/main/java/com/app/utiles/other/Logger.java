/*
 * Writes debug logs; a null tag or message is logged as the text "null".
 */
package com.app.utiles.other;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void log(String tag, Object msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
