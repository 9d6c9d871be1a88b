/*
 * Handles the push SDK's callbacks. A new client id is handed to BaseApplication.postPushId. Each
 * pass-through payload is decoded as UTF-8 JSON into a PushVo. A logout message returns the app to
 * MainActivity with "3"; anything else becomes a notification.
 */
package com.app.ui.getui;

import android.content.Context;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.notify.NotificationHelper;
import com.app.utiles.other.ActivityNavigator;
import com.common.json.JsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * 个推的消息服务（StartActivity 注册）：收到 clientid 交给 BaseApplication 上传；
 * 收到透传消息：退出登录的回到主界面退出，其它的发通知，点开是对应的页面
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        ((BaseApplication) context.getApplicationContext()).postPushId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        PushVo vo = JsonUtils.fromJson(new String(msg.getPayload(), StandardCharsets.UTF_8), PushVo.class);
        // A null vo skips the logout check and is still passed to showPushNotification below.
        if (vo != null && vo.isLoginOut()) {
            // The clear-top start closes the activities above MainActivity. The return keeps a
            // logout message from also raising a notification.
            ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
            return;
        }
        NotificationHelper.getInstance(context.getApplicationContext()).showPushNotification(vo);
    }
}
