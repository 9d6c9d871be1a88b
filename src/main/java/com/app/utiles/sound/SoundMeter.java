/*
 * Records microphone audio as AMR narrowband in a 3GP container to a file named from the given id,
 * one recording at a time per instance. start creates and starts the recorder and sets fileName;
 * stop ends and releases it, optionally deleting the file; getAmplitude reads the level while
 * recording.
 */
package com.app.utiles.sound;

import android.media.MediaRecorder;
import android.os.Environment;

import com.app.utiles.other.Logger;
import com.app.utiles.other.FileNameUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录音类
 */
public class SoundMeter {
	private MediaRecorder mediaRecorder = null;
	
	public String fileName;

	/** 开始录音
	 * @param uuid 
	 */
	public void start(String uuid) {
		// 录音已在进行中
		if (mediaRecorder != null) return;
		// fileName is set before the storage check, so it holds a path even when nothing gets
		// recorded.
		fileName = FileNameUtils.getFilePath(uuid)+".amr";
		// 判断存储卡是否正常
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 判断录音是否已开启
			if (mediaRecorder == null) {
				// 实例化录音
				mediaRecorder = new MediaRecorder();
				// 设置录音源： MediaRecorder.AudioSource.MIC 代表mic作为输入
				mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				// 设置录音的输出格式
				mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				// 设置编码格式
				mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			}
			// 录音输出位置的路径：path
			mediaRecorder.setOutputFile(fileName);
			try {
				// 准备好、开始
				mediaRecorder.prepare();
				mediaRecorder.start();
			} catch (IllegalStateException e) {
				System.out.print(e.getMessage());
				mediaRecorder.release();
				// Dropping the recorder after a failed prepare or start lets a later start try
				// again.
				mediaRecorder = null;
				fileName = "";
			} catch (IOException e) {
				System.out.print(e.getMessage());
				mediaRecorder.release();
				mediaRecorder = null;
				fileName = "";
			}
		}
	}

	/** 停止录音  
	 * @param isDelete 是否删除录音
	 */
	public void stop(boolean isDelete) {
		if (mediaRecorder != null) {
			try{
				mediaRecorder.setOnErrorListener(null);
				mediaRecorder.setPreviewDisplay(null);
				mediaRecorder.stop();
				mediaRecorder.release();
				// Nulling the recorder makes further stop calls do nothing and lets start build a
				// new one.
				mediaRecorder = null;
			}catch(Exception e){
				// On failure the recorder is released and fileName is cleared.
				if(isDelete){
					File failedFile = new File(fileName);
					if(failedFile.exists()) failedFile.delete();
				}
				fileName = "";
				mediaRecorder.release();
				mediaRecorder = null;
				Logger.log("录音错误" + e.getMessage(),"------------");
			}
			if(isDelete){
				File file = new File(fileName);
				if(file.exists()) file.delete();
			}
		}
	}

	public double getAmplitude() {
		// Divides the recorder's peak amplitude by 2700, e.g. 13500 gives 5.0; returns 0 when not
		// recording.
		if (mediaRecorder != null)
			return (mediaRecorder.getMaxAmplitude()) / 2700.0;
		else
			return 0;
	}
}
