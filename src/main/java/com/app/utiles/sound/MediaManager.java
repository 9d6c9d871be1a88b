/*
 * Plays one clip at a time through the MediaPlayer of a shared instance, taking a local file, a
 * cached file found from the URL, or the URL itself as the source. Listeners form a stack, and
 * each callback goes only to the most recently added one. Once preparation finishes, playback
 * starts and a handler polls the position every second if that top listener asked for progress.
 * closeMusic and completion reset the player to idle for the next playMusic.
 */
package com.app.utiles.sound;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.utiles.other.Logger;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class MediaManager {
	private static MediaManager	mediaManager;
	private MediaPlayer			mediaPlayer;
	private PlayHandler			playHandler;
	private final int			WHAT_PLAY		= 1;
	private final int			WHAT_PLAY_TIME	= 1000;
	private MediaPlayerListener mediaPlayerListener;
	/**
	 * Source of the current clip, handed to onPlayStop; cleared on completion and in onDestroy.
	 */
	private String path;
	private String url;
	
	private MediaManager(){
		mediaPlayer = new MediaPlayer();
		mediaPlayerListener = new MediaPlayerListener();
		mediaPlayer.setOnPreparedListener(mediaPlayerListener);
		mediaPlayer.setOnCompletionListener(mediaPlayerListener);
		mediaPlayer.setOnErrorListener(mediaPlayerListener);
		// A no-argument Handler binds to the Looper of the thread that first calls getInstance, so
		// progress callbacks run on that thread.
		playHandler = new PlayHandler();
	}
	public static MediaManager getInstance(){
		if(mediaManager == null){mediaManager = new MediaManager();}
		return mediaManager;
	}
	
	/**
	 * 播放
	 * @param path	音频地址
	 */
	public void playMusic(String url,String path){
		playMusic(url,path, 0);
	}
	
	/**
	 * 播放
	 * @param path	音频地址
	 * @param seekTo	进度
	 */
	public void playMusic(String url,String path,int seekTo){
		playMusic(url,path,true,seekTo);
	}
	
	/**
	 * 播放本地路径
	 * @param path	音频地址
	 * @param isStop 是否停止原来正在播  
	 * @param seekTo		 进度
	 */
	public void playMusic(String url,String path,boolean isStop,int seekTo){
		// With both sources empty nothing changes and any current clip keeps playing.
		if(TextUtils.isEmpty(url) && TextUtils.isEmpty(path)) return;
		try {
			// With isStop false the player is not reset, so a new source is only accepted if the
			// player is already idle; otherwise the exception is caught below and only printed.
			if(isStop)  closeMusic();
			this.url = url;
			this.path = path;
			// Source order: the given path if that file exists, then the file FileNameUtils maps
			// the URL to, then streaming the URL.
			if(!TextUtils.isEmpty(path) && new File(path).exists()){
				FileInputStream fis = new FileInputStream(path);
				try {
					mediaPlayer.setDataSource(fis.getFD());
				} finally {
					fis.close();
				}
				mediaPlayer.prepareAsync();
			}else{
				// Only the parameter is replaced here; this.path keeps the caller's value for
				// onPlayStop.
				path = FileNameUtils.getFilePath(url);
				if(!TextUtils.isEmpty(path) && new File(path).exists()){
					File file = new File(path);
					FileInputStream fis = new FileInputStream(file);
					try {
						mediaPlayer.setDataSource(fis.getFD());
					} finally {
						fis.close();
					}
					mediaPlayer.prepareAsync();
				}else{
					mediaPlayer.setDataSource(url);
					mediaPlayer.prepareAsync();
				}
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * 快速播放
	 * @param seek 时间 毫秒计算
	 */
	public boolean seekToMusic(int seek){
		boolean isSucess = false;
		// Seeking only happens while playing; a paused, preparing or idle player returns false.
		if(mediaPlayer!=null && mediaPlayer.isPlaying()){
			mediaPlayer.seekTo(seek);
			mediaPlayer.start();
			isSucess = true;
		}
		return isSucess;
	}
	
	/**
	 * 是否播放
	 * @return
	 */
	public boolean isPlaying(){
		if(mediaPlayer==null) return false;
		return mediaPlayer.isPlaying();
	}
	
	/**
	 * 停止声音
	 */
	public void closeMusic(){
		if(mediaPlayer!=null){
			int size = listeners.size();
			// The top listener hears of the stop, with the clip's url and path, before the player
			// is reset.
			if(size > 0)listeners.get(size - 1).onPlayStop(url,path);
			//停止播放声音
			if(mediaPlayer.isPlaying()){
				mediaPlayer.stop();
			}
			// Reset in any state, so a player that is preparing, paused or prepared is idle again.
			mediaPlayer.reset();
			playHandler.removeMessages(this.WHAT_PLAY);
			Logger.log("播放","完成");
			if(!TextUtils.isEmpty(url) || !TextUtils.isEmpty(path)){
			}
		}
	}
	
	/**
	 * 引用被杀死方法
	 */
	public void onDestroy(){
		// Clearing first means the final onPlayStop receives empty strings; then only the top
		// listener is popped.
		url = "";path = "";
		closeMusic();
		removeOnMediaListener();
	}
	
	/**
	 * 播放回掉
	 */
	public interface OnMediaListener{
		/**播放错误**/
		public void onError(MediaPlayer mp, int what, int extra);
		/**播放完成**/
		public void onCompletion(MediaPlayer mp);
		/**准备播放**/
		public void onPrepared(MediaPlayer mp);
		/**播放进度**/
		public void onPlayProgress(int currentPosition,int dutation);
		/**停止播放**/
		public void onPlayStop(String url,String path);
	}
	
	public void setAddOnMediaListener(OnMediaListener onMediaListener){
		setAddOnMediaListener(onMediaListener,false);
	}
	
	/**
	 * Parallel stacks: progress.get(i) is the flag of listeners.get(i), kept aligned by pushing
	 * and popping both together.
	 */
	private ArrayList<OnMediaListener> 	listeners = new ArrayList<OnMediaListener>();
	private ArrayList<Boolean> 			progress = new ArrayList<>();
	
	public OnMediaListener getMediaListener(){
		int size = listeners.size();
		return listeners.get(size - 1);
	}

	public void setAddOnMediaListener(OnMediaListener onMediaListener,boolean isProgress){
		listeners.add(onMediaListener);
		progress.add(isProgress);
	}
	
	public void removeOnMediaListener(){
		int size = listeners.size();
		if(size == 0) return ;
		listeners.remove(size -1);
		progress.remove(size -1);
	}
	
	/**
	 * 播放监听
	 *
	 */
	class MediaPlayerListener implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener{
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Clearing and resetting here leaves the player idle for the next playMusic.
			url = "";path = "";
			mediaPlayer.stop();
			mediaPlayer.reset();
			playHandler.removeMessages(WHAT_PLAY);
			Logger.log("播放","完成");
			int size = listeners.size();
			if(size != 0)listeners.get(size - 1).onCompletion(mp);
		}
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			boolean isError = mp.isPlaying();
			playHandler.removeMessages(WHAT_PLAY);
			if(!isError) ToastUtils.showToast("播放错误");
			Logger.log("播放","播放错误");
			int size = listeners.size();
			if(size != 0)listeners.get(size - 1).onError(mp, what, extra);
			// Returning false makes MediaPlayer also call onCompletion, which resets the player
			// and clears the source.
			return false;
		}
		@Override
		public void onPrepared(MediaPlayer mp) {
			mediaPlayer.start();
			playHandler.removeMessages(WHAT_PLAY);
			playHandler.sendEmptyMessageDelayed(WHAT_PLAY,WHAT_PLAY_TIME);
			Logger.log("播放","播放开始");
			int size = listeners.size();
			if(size != 0)listeners.get(size - 1).onPrepared(mp);
		}
	}
	
	/**
	 * 播放进度
	 *
	 */
	class PlayHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int size = listeners.size();
			if(size == 0) return ;
			// 如果不用播放进度就直接删除
			Boolean isProgress = progress.get(size - 1);
			if(isProgress != null && isProgress){
				int playLength = mediaPlayer.getDuration();
				int playProgress = mediaPlayer.getCurrentPosition();
				listeners.get(size - 1).onPlayProgress(playProgress,playLength);
				// Re-posts itself every 1000 ms, giving positions near 1000, 2000, 3000, until
				// closeMusic, completion or an error removes it.
				sendEmptyMessageDelayed(WHAT_PLAY, WHAT_PLAY_TIME);
			}else{
				removeMessages(WHAT_PLAY);
			}
		}
	}
}
