/*
 * Persistent key-value cache over two private SharedPreferences files: strings go to one, and any
 * other value is Java-serialized, Base64-encoded and stored in the other. put clears the key from
 * both files before writing, so a key lives in at most one of them. get looks in the serialized
 * file first and falls back to the string file.
 */
package com.app.utiles.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地缓存：字符串原样存入 SharedPreferences，其它对象序列化后存入
 */
public class CacheKey {

    public static final String patKey = "pat";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_PASSWORD = "password";
    public static final String CID = "cid";
    public static final String CODE_CID = "code_cid";
    public static final String HOME = "home";
    public static final String CONSULT_PRICES = "consult_prices";
    public static final String LAUNCH_DETAILS = "launch_details";
    public static final String LAUNCH_IMAGE_URL = "launch_image_url";
    public static final String REFRESH_TIME = "refresh_time";

    private static SharedPreferences prefs(String name) {
        return AppInfo.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * value 为 null 时删除
     */
    public static void put(String key, Object value) {
        // Both removals are committed even when serialization fails, so a failed put leaves the
        // key deleted rather than holding its old value.
        SharedPreferences.Editor strings = prefs("cache").edit().remove(key);
        SharedPreferences.Editor objects = prefs("cache_object").edit().remove(key);
        if (value instanceof String) {
            strings.putString(key, (String) value);
        } else if (value != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(out);
                // The value and everything it references must be Serializable; otherwise
                // writeObject throws and the error is only logged.
                oos.writeObject(value);
                oos.close();
                objects.putString(key, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                Logger.log("CacheKey", "保存失败 " + key + " " + e);
            }
        }
        strings.commit();
        objects.commit();
    }

    /**
     * 取出 put 存入的值，没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String object = prefs("cache_object").getString(key, null);
        if (object == null) {
            // The cast is unchecked, so asking for the wrong type surfaces as a ClassCastException
            // at the caller's assignment.
            return (T) prefs("cache").getString(key, null);
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(object, Base64.NO_WRAP)));
            return (T) in.readObject();
        } catch (Exception e) {
            Logger.log("CacheKey", "读取失败 " + key + " " + e);
            return null;
        }
    }
}
