/*
 * Holds a shared static URL list and a check whether a URL's mapped local file is missing and the
 * URL not yet listed.
 */
package com.app.utiles.sound;

import com.app.utiles.other.FileNameUtils;

import java.io.File;
import java.util.ArrayList;

public class VoiceUtile{
	
	public static String ulrTest = "http://203.0.113.25/file/sample.mp3";
	
	public static ArrayList<String> path = new ArrayList<String>();

	public static void voiceDownload(String url) {
		String filename = FileNameUtils.getFilePath(url);
		File file = new File(filename);
		if(file.exists() == false && path.contains(url) == false){
		}
	}

}
