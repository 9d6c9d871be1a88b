package com.app.ui.getui;

import android.content.Context;

import com.app.ui.activity.base.BaseApplication;
import com.igexin.sdk.GTIntentService;

/**
 * 个推的消息服务（StartActivity 注册）：收到 clientid 交给 BaseApplication 上传
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        ((BaseApplication) context.getApplicationContext()).postPushId(clientid);
    }
}
