/*
 * Singleton that holds a playlist of VoicePlayInfo items, plays them one at a time through the
 * shared AudioPlayer and passes playback events on to one VoicePlayListener. Callers set the
 * listener and call setPlayList, then start a track with playAt, playPrevious, playNext or
 * startPlayback. startPlayback(true) registers a fresh PlayerCallback on AudioPlayer. That
 * callback records progress in playPosition and moves to the next item when a track completes or
 * fails. savePosition stores an offset that the next ready event seeks back to, and release resets
 * all of this state.
 */
package com.app.ui.view.voice;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.app.net.res.docknow.VoicePlayInfo;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VoicePlayer {

    /**
     * Values a caller may pass to setPlayList as the source type; onReady reports the stored value
     * back through onTrackStarted.
     */
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;

    /**
     * Receives playback events; only one listener is held at a time, and setPlayListener and
     * setPlayCallback both replace it.
     */
    public interface VoicePlayListener {
        void onTrackChanged();

        void onTrackStarted(String id, int data);

        void onTrackFailed(String id, int type);

        void onPlayStateChanged(boolean playing);

        void onPaused();

        void onStopped();

        void onDurationChanged(int duration);

        void onProgressChanged2(int position, int duration);

        void onPurchaseRequired();
    }

    private static VoicePlayer instance;
    private List<VoicePlayInfo> playList;
    /**
     * Index into playList of the current item; playAt, playPrevious and playNext move it, and
     * release sets it back to 0.
     */
    private int currentIndex = 0;
    /**
     * Last offset reported through onProgress; a pause/resume toggle seeks back to it, and it is
     * zeroed whenever a track restarts, completes or fails.
     */
    private int playPosition;
    private VoicePlayListener listener;
    private int sourceType = 0;
    /**
     * Offset captured by savePosition and applied once on the next onReady, then cleared, so 0
     * means there is nothing to restore.
     */
    private int savedPosition = 0;

    public static VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    public void setPlayListener(VoicePlayListener l) {
        this.listener = l;
    }

    /**
     * The items are copied into a new list, so later changes to the caller's list don't affect
     * playback; currentIndex is left as it was.
     */
    public void setPlayList(int sourceType, List<VoicePlayInfo> list) {
        this.sourceType = sourceType;
        playList = new ArrayList<>();
        playList.addAll(list);
    }

    /**
     * Never returns null; the returned list is the live playlist, so adding to it changes what
     * plays.
     */
    public List<VoicePlayInfo> getPlayList() {
        if (playList == null || playList.size() == 0) {
            playList = new ArrayList<>();
        }
        return playList;
    }

    /**
     * Returns a new empty VoicePlayInfo rather than null when there is no valid current item, so
     * callers can read fields without a null check.
     */
    public VoicePlayInfo getCurrentItem() {
        if (playList == null || playList.size() == 0 || currentIndex > playList.size() -1) {
            return new VoicePlayInfo();
        }
        return playList.get(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * Indices outside the list are ignored without notice.
     */
    public void playAt(int index) {
        if (playList != null && index >= 0 && index < playList.size()) {
            currentIndex = index;
            startPlayback(true);
        }
    }

    /**
     * Clamps at the first item, so calling this at index 0 replays item 0 from the start.
     */
    public void playPrevious() {
        if (playList == null || playList.size() == 0) return;
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        startPlayback(true);
    }

    /**
     * Example: with 3 items at index 2, the index wraps to 0 and only onTrackChanged fires; no new
     * track is started at the end of the list.
     */
    public void playNext() {
        if (playList == null || playList.size() == 0) return;
        currentIndex++;
        if (currentIndex >= playList.size()) {
            currentIndex = 0;
            if (listener != null) {
                listener.onTrackChanged();
            }
        } else {
            startPlayback(true);
        }
    }

    /**
     * true restarts the current item from the beginning; false toggles pause and resume.
     */
    public void startPlayback(boolean playAllList) {
        // Each new track gets one PlayerCallback, registered after clearing AudioPlayer, and
        // starts from position 0.
        if (playAllList) {
            AudioPlayer.getInstance().clear();
            AudioPlayer.getInstance().addListenerWithFlag(new PlayerCallback(), true);
            resetPosition();
        }
        // This guard comes after the reset, so a restart on an empty list still clears the player
        // and the position.
        if (playList == null || playList.size() == 0 || currentIndex > playList.size() - 1) {
            return;
        }
        String url = playList.get(currentIndex).voiceUrl;
        if (listener != null && playAllList) {
            listener.onTrackChanged();
        }
        // Items with isPurchase false are not played and the listener is asked to handle the
        // purchase; onTrackChanged has already fired for them.
        if (!getCurrentItem().isPurchase) {
            if (listener != null) {
                listener.onPurchaseRequired();
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("播放地址为空");
            return;
        }
        // Only URLs ending in the exact lowercase "mp3" are accepted.
        String str = url.substring(url.length() - "mp3".length(), url.length());
        if (!str.equals("mp3")) {
            ToastUtils.showToast("播放地址错误");
            return;
        }
        Logger.log("Linfo", "开始准备 play");
        if (playAllList) {
            AudioPlayer.getInstance().play(url, null);
        } else {
            // Toggle branch: if audio is playing it pauses; otherwise it seeks to the last
            // reported playPosition. The listener then gets the new state.
            boolean on = AudioPlayer.getInstance().isActivelyPlaying();
            if (on) {
                pausePlayback();
            } else {
                AudioPlayer.getInstance().seekTo(playPosition);
            }
            if (listener != null) {
                listener.onPlayStateChanged(!on);
            }
        }
    }

    public void pausePlayback() {
        if (!AudioPlayer.getInstance().isActivelyPlaying()) return;
        AudioPlayer.getInstance().pause();
    }

    private void resetPosition() {
        playPosition = 0;
    }

    /**
     * Inner class so it can read and reset the player's fields; one instance is attached per track
     * start.
     */
    class PlayerCallback implements AudioPlayer.PlayerListener {

        @Override
        public void onReady(MediaPlayer mediaPlayer) {
            Logger.log("Linfo", "播放就绪开始 play");
            if (listener != null) {
                listener.onPlayStateChanged(true);
            }
            if (listener != null) {
                listener.onTrackStarted(getCurrentItem().id, sourceType);
            }
            if (listener != null) {
                listener.onDurationChanged(mediaPlayer.getDuration());
            }
            // The seek is deferred until onReady, because a MediaPlayer must be prepared before it
            // can seek.
            if (savedPosition != 0) {
                AudioPlayer.getInstance().seekTo(savedPosition);
                savedPosition = 0;
            }
        }

        @Override
        public void onCompletion2(MediaPlayer mediaPlayer) {
            // Completion and error are handled the same way, so a failing track is skipped instead
            // of retried.
            resetPosition();
            playNext();
        }

        @Override
        public void onPlayError(MediaPlayer mediaPlayer2, int i, int i1) {
            resetPosition();
            playNext();
        }

        @Override
        public void onStopped(String s, String s1) {

        }

        @Override
        public void onProgress(int currentPosition, int duration) {
            // playPosition is recorded even when there is no listener, so a later resume still
            // finds the right offset.
            playPosition = currentPosition;
            if (listener == null) return;
            listener.onProgressChanged2(currentPosition, duration);
        }
    }

    public void setPlayCallback(VoicePlayListener playCallback) {
        this.listener = playCallback;
    }

    /**
     * Typical use: call this before leaving, then restart with startPlayback(true), which zeroes
     * playPosition but not savedPosition, so onReady seeks back.
     */
    public void savePosition() {
        this.savedPosition = playPosition;
    }

    /**
     * Afterwards getPlayList returns a new empty list and no events are delivered until a listener
     * is set again.
     */
    public void release() {
        AudioPlayer.getInstance().clear();
        clearListener();
        playList = null;
        currentIndex = 0;
        playPosition = 0;
        savedPosition = 0;
    }

    public void clearListener() {
        listener = null;
    }
}
