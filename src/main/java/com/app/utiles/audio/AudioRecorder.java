/*
 * Records microphone audio with AMR-NB encoding in a 3GPP container to a path built from the given
 * name plus ".amr". startRecording needs mounted external storage. It reuses or creates one
 * MediaRecorder and, on failure, releases it and blanks the path. stopRecording releases the
 * recorder and, when push is true, deletes the file. getVolumeLevel scales the recorder's peak
 * amplitude.
 */
package com.app.utiles.audio;

import android.media.MediaRecorder;
import android.os.Environment;

import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.Logger;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private MediaRecorder recorder = null;
    public String outputPath=null;

    public void startRecording(String savePath) {
        // The path is assigned before the storage check, so it stays set even when recording never
        // starts.
        outputPath = FileNameUtils.getFilePath(savePath) + ".amr";

        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        // Source, format and encoder are set only when a new recorder is created, which happens
        // after every stop or failure since both null the field.
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 音频源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP); // 输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB); // 音频编码
        }

        recorder.setOutputFile(outputPath);

        try {
            // Any prepare or start failure releases the recorder and nulls it, so a later
            // stopRecording returns immediately.
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            System.out.print(e.getMessage());
            recorder.release();
            recorder = null;
            outputPath = "";
        } catch (IOException e) {
            System.out.print(e.getMessage());
            recorder.release();
            recorder = null;
            outputPath = "";
        }
    }

    public void stopRecording(boolean push) {

        if (recorder == null)
            return;
        try {
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            recorder.release();
            recorder = null;
        } catch (Exception e) {
            // On a failed stop the path is cleared and the recorder released; with push the file
            // is deleted first.
            if (push) {
                File failedFile = new File(outputPath);
                if (failedFile.exists()) failedFile.delete();
            }
            outputPath="";
            recorder.release();
            recorder=null;
            Logger.log("录音错误" + e.getMessage(), "------------");
        }

        // With push the recording is deleted after a successful stop too, so the file survives
        // only when push is false.
        if (push) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    //获取声音等级
    public double getVolumeLevel() {
        if (recorder != null)
            return (double) recorder.getMaxAmplitude() / (double) 2700;
        else
            return 0;
    }
}
