/*
 * Keeps a shared static list of URL strings and a check that returns early when the file path
 * derived from a URL already exists on disk or the URL is already listed.
 */
package com.app.utiles.audio;

import com.app.utiles.other.FileNameUtils;

import java.io.File;
import java.util.ArrayList;

public class AudioCache {

    public  static String SOURCE_URL = "http://203.0.113.25/cdn.example/file/sample.mp3";


    public static ArrayList<String> cachedNames = new ArrayList<String>();

    public static void ensureCached(String url) {
        String fileName = FileNameUtils.getFilePath(url);
        File f = new File(fileName);

        //已有同名文件
        if (f.exists()) {
            return;
        }

        //已在列表中
        if (cachedNames.contains(url)) {
            return;
        }

    }
}
