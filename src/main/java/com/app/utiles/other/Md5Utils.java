/*
 * Hex MD5 of the UTF-8 bytes; null hashes as the text "null". Each byte is masked to 0–255 and
 * padded to two digits, giving 32 characters.
 */
package com.app.utiles.other;

import java.security.MessageDigest;

/**
 * md5 加密，小写十六进制
 */
public class Md5Utils {

    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
