/*
 * Wraps one MediaPlayer in a lazily created shared instance that plays a local file first, then a
 * cache file derived from the URL, and finally the URL itself. Listeners are kept as a stack in
 * two parallel lists, one for listeners and one for progress flags, and only the top listener
 * receives stop, ready, error, completion and progress callbacks. PlayerCallback starts playback
 * once async preparation finishes and schedules message 1 on ProgressHandler. While the top
 * listener's flag is true, the handler reports position and duration every 1000 ms and reschedules
 * itself; stopping, completion and errors remove the pending message.
 */
package com.app.utiles.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class AudioPlayer {

    private MediaPlayer mediaPlayer;

    private ArrayList<PlayerListener> listeners = new ArrayList<PlayerListener>();
    private ArrayList<Boolean> listenerFlags = new ArrayList<Boolean>();
    private PlayerCallback callback;

    private static AudioPlayer instance;
    private String currentUrl;
    private String currentLocalPath;
    private ProgressHandler progressHandler;
    private final int progressDelayMs = 1000;

    /**
     * Created on first call; the handler built in the constructor binds to the calling thread's
     * Looper, so progress messages run there.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        mediaPlayer = new MediaPlayer();
        callback = new PlayerCallback();
        mediaPlayer.setOnPreparedListener(callback);
        mediaPlayer.setOnCompletionListener(callback);
        mediaPlayer.setOnErrorListener(callback);

        progressHandler = new ProgressHandler();
    }

    public void play(String url, String localPath) {
        playSource(url, localPath, 0);
    }


    /**
     * 播放语音，本地优先
     * 本地有就用本地的，本地没有直接用url播放
     *
     * @param url       地址或本地路径
     * @param localPath 本地文件，指定缓存所在区
     */
    public void playSource(String url, String localPath, int current) {
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(localPath)) {
            return;
        }

        //先看看有没有语音文件的缓存.
        try {
            // Resetting first returns MediaPlayer to the idle state that setDataSource requires;
            // it also tells the current top listener the previous source stopped.
            stopPlayback();
            currentUrl = url;
            currentLocalPath = localPath;

            //本地文件存在改为播放本地文件
            if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                // MediaPlayer lets the descriptor be closed as soon as setDataSource returns, so
                // the finally block closes the stream before prepareAsync.
                FileInputStream inputStream = new FileInputStream(localPath);
                try {
                    mediaPlayer.setDataSource(inputStream.getFD());
                } finally {
                    inputStream.close();
                }
                mediaPlayer.prepareAsync();
                return;
            }

            //拿到缓存文件名
            String cacheFileName = FileNameUtils.getFilePath(url);
            if (!TextUtils.isEmpty(cacheFileName) && new File(cacheFileName).exists()) {
                File f = new File(cacheFileName);
                FileInputStream inputStream = new FileInputStream(f);
                try {
                    mediaPlayer.setDataSource(inputStream.getFD());
                } finally {
                    inputStream.close();
                }
                mediaPlayer.prepareAsync();
                return;
            }
            //本地没有直接用url播放
            mediaPlayer.setDataSource(url);
            // Failures from any branch, such as an unreachable URL or an unreadable file, are
            // printed and swallowed, and no listener is notified.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPlayingSource() {
        // Prefers the URL and falls back to the local path; url "" with path "/a.amr" gives
        // "/a.amr", and both null gives "".
        String url = currentUrl;

        if (TextUtils.isEmpty(url)) {
            url = currentLocalPath;
        }

        if (url == null)
            url = "";

        return url;
    }


    public boolean seekIfPlaying(int pos) {
        if (mediaPlayer == null) {
            return false;
        }

        // A paused player is not moved, so this returns false without seeking; seekTo below seeks
        // and restarts regardless.
        if (!mediaPlayer.isPlaying()) {
            return false;
        }

        mediaPlayer.seekTo(pos);
        mediaPlayer.start();
        return true;
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }

        return mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (mediaPlayer == null) {
            return;
        }


        int count = listeners.size();
        if (count > 0) {
            // The listener sees the fields as they are at this moment, so clear() passes empty
            // strings here.
            listeners.get(count - 1).onStopped(currentUrl, currentLocalPath);
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        // Drops any pending progress report so onProgress stops after the player is reset.
        progressHandler.removeMessages(1);
        Logger.log("播放", "完成");
        if (TextUtils.isEmpty(currentUrl) && TextUtils.isEmpty(currentLocalPath)) {
            return;
        }

    }

    public void pause() {
        if (!mediaPlayer.isPlaying()) {
            return;
        }

        mediaPlayer.pause();
    }

    public void resume() {
        mediaPlayer.start();
    }

    public void seekTo(int progress) {
        mediaPlayer.seekTo(progress);
        mediaPlayer.start();
    }

    public boolean isActivelyPlaying() {
        if (mediaPlayer != null)
            return mediaPlayer.isPlaying();
        else
            return false;
    }

    public void clear() {
        // Fields are blanked before stopping, then only the topmost listener is popped; lower
        // listeners stay registered.
        this.currentUrl = "";
        this.currentLocalPath = "";
        stopPlayback();
        removeListener();
    }

    public void addListener(PlayerListener listener) {
        addListenerWithFlag(listener, false);
    }

    public PlayerListener getCurrentListener() {
        int count = listeners.size();
        // With no listeners, get(-1) throws IndexOutOfBoundsException.
        PlayerListener l = listeners.get(count - 1);
        return l;
    }

    /**
     * 添加监听器
     *
     * @param listener
     * @param enableProgress 监听者是否要求报告声音播放的进度
     */
    public void addListenerWithFlag(PlayerListener listener, boolean enableProgress) {
        listeners.add(listener);
        // Both lists grow together so index i in listenerFlags always belongs to index i in
        // listeners.
        listenerFlags.add(enableProgress);
    }

    public void removeListener() {
        int count = listeners.size();
        if (count == 0) {
            return;
        }
        listeners.remove(count - 1);
        // Removes the same index from both lists to keep them aligned; an empty stack is a no-op.
        listenerFlags.remove(count - 1);
    }

    /**
     * 播放监听
     */
    public interface PlayerListener {

        void onCompletion2(MediaPlayer mediaPlayer);

        void onStopped(String playUrl, String playLocalPath);

        void onReady(MediaPlayer mediaPlayer);

        void onPlayError(MediaPlayer mediaPlayer, int what, int extra);

        void onProgress(int percent, int totalSec);
    }

    class PlayerCallback implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Source fields are cleared before notifying, so getPlayingSource returns "" inside
            // onCompletion2.
            currentUrl = "";
            currentLocalPath = "";
            AudioPlayer.this.mediaPlayer.stop();
            AudioPlayer.this.mediaPlayer.reset();
            progressHandler.removeMessages(1);
            Logger.log("播放", "完成");

            int count = listeners.size();
            if (count == 0) {
                return;
            }
            PlayerListener listener = listeners.get(count - 1);
            listener.onCompletion2(mediaPlayer);
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            boolean isPlaying = false;
            // A toast is shown only when playback was not running at the time of the error.
            isPlaying = mediaPlayer.isPlaying();

            progressHandler.removeMessages(1);

            if (!isPlaying) {
                ToastUtils.showToast("播放错误");
            }
            Logger.log("播放", "播放错误");

            int count = listeners.size();
            if (count == 0) {
                return false;
            }
            PlayerListener listener = listeners.get(count - 1);
            listener.onPlayError(mediaPlayer, what, extra);

            // Returning false makes MediaPlayer call onCompletion afterwards, so the top listener
            // gets onPlayError and then onCompletion2.
            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            AudioPlayer.this.mediaPlayer.start();
            // Removing before sending keeps at most one pending progress message, even if prepare
            // finishes twice.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessageDelayed(1, progressDelayMs);
            Logger.log("播放", "播放开始");

            int count = listeners.size();
            if (count == 0) {
                return;
            }
            PlayerListener listener = listeners.get(count - 1);

            listener.onReady(mediaPlayer);
        }
    }

    class ProgressHandler extends Handler {
        private final int MSG_REPORT_PROGRESS = 1;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int count = listeners.size();
            if (count == 0) {
                return;
            }

            // The flag is read from the current top listener each tick, so pushing a listener
            // without the flag ends the loop at the next tick.
            Boolean enable = listenerFlags.get(count - 1);
            if (enable != null && enable) {
                int duration = mediaPlayer.getDuration();
                int position = mediaPlayer.getCurrentPosition();
                PlayerListener listener = listeners.get(count - 1);
                // Passes current position and total duration, both in milliseconds from
                // MediaPlayer; for example 3000 and 60000 halfway through a one-minute clip's
                // first twentieth.
                listener.onProgress(position, duration);
                // Reschedules itself only on this branch, so reporting continues until the flag is
                // false or a stop removes the message.
                sendEmptyMessageDelayed(MSG_REPORT_PROGRESS, progressDelayMs);
            } else {
                removeMessages(MSG_REPORT_PROGRESS);
            }
        }
    }
}
