/*
 * Test screen for voice features. A RecordTextView records on long press and is given chatPopup as
 * its recording view. Two buttons play audio through the MediaManager singleton, and a listener
 * logs the prepare, completion and error callbacks.
 */
package com.app.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.RecordTextView;
import com.app.utiles.other.Logger;
import com.app.utiles.sound.MediaManager;
import com.gj.eye.patient.R;

/**
 * 测试
 */

public class Test1Activity extends NormalActionBar {
    protected Handler handler;
    private RecordTextView sayTv;//长按录音view
    private View chatPopup;//录音view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        setBarColor();
        setBarTvText(0, "返回");
        setBarTvText(1, "测试网络交互");
        sayTv = (RecordTextView) findViewById(R.id.chat_say_tv);
        chatPopup = findViewById(R.id.chat_popup);
        sayTv.setView(chatPopup);
        findViewById(R.id.tets_1_btn).setOnClickListener(this);
        findViewById(R.id.tets_2_btn).setOnClickListener(this);
        // The listener stays registered on the shared MediaManager until onDestroy removes it.
        MediaManager.getInstance().setAddOnMediaListener(new MediaLogListener());
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tets_1_btn:
                MediaManager.getInstance()
                        .playMusic("", "/storage/emulated/0/gj/voice/195d7c18cf4672482dc68eae32718bc6.amr");
                break;
            case R.id.tets_2_btn:
                // Here the URL is given and the path is left empty, so the audio comes from the
                // network.
                MediaManager.getInstance().playMusic("http://media.example/music/光辉岁月.mp3", "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaManager is a shared singleton, so this activity must close its own playback and
        // drop its own listener here.
        MediaManager.getInstance().closeMusic();
        MediaManager.getInstance().removeOnMediaListener();
    }


    /**
     * Only logs prepare, completion and error; the progress and stop callbacks do nothing.
     */
    class MediaLogListener implements MediaManager.OnMediaListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Logger.log("完成", "====================");
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            Logger.log("错误", "====================");
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            Logger.log("开始", "====================");
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {

        }

        @Override
        public void onPlayStop(String url, String path) {

        }
    }
}
