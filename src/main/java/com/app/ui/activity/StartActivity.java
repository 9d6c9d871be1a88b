/*
 * Acts as a short launch screen. It shows an empty TextView, calls FileNameUtils.deleteFile,
 * starts the push SDK with PushService and registers PushIntentService. After one second it opens
 * MainActivity and finishes itself.
 */
package com.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.app.ui.activity.base.BaseActivity;
import com.app.ui.getui.PushIntentService;
import com.app.ui.getui.PushService;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.FileNameUtils;
import com.igexin.sdk.PushManager;

/**
 * 进入的欢迎页面
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TextView(this));
        StartHandler handler=new StartHandler();
        FileNameUtils.deleteFile();
        // StartHandler ignores the message code, so this delayed message alone drives the switch.
        // The handler was built on the main thread, so handleMessage runs there.
        handler.sendEmptyMessageDelayed(1, 1000);
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);

    }

    class StartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ActivityNavigator.startActivity(MainActivity.class);
            StartActivity.this.finish();
        }
    }
}
