/*
 * Keeps app-wide state: a static application Context, the logged-in patient cached in memory and
 * in CacheKey, and the upload of the push id. postPushId posts the id to PushHandler, which calls
 * uploadPushId. PushCallback clears the in-flight flag, retries failures through the same handler,
 * and on success stores the id on the patient.
 */
package com.app.ui.activity.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.net.push.PushIdRequest;
import com.app.net.res.pat.account.Pat;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.Logger;
import com.core.net.client.ClientContext;
import com.tencent.smtt.sdk.QbSdk;

public class BaseApplication extends Application {

    public static Context context;
    public String pushId;
    /** 正在查看的咨询 id */
    public String currentConsultId;
    private Pat pat;

    private PushIdRequest pushUploader;
    private boolean isUploadingPushId;
    private PushHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Built with no Looper argument inside onCreate, so it runs messages on the main thread,
        // whatever thread calls postPushId.
        handler = new PushHandler();
        AppInfo.getInstance().registerActivityTracker(this);
        QbSdk.initX5Environment(this, null);
    }

    public void setPat(Pat pat) {
        this.pat = pat;
        CacheKey.put(CacheKey.patKey, pat);
    }

    public Pat getPat() {
        // Falls back to the cached copy; if none is cached the field stays null and the cache is
        // read again on the next call.
        if (pat == null) {
            pat = (Pat) CacheKey.get(CacheKey.patKey);
        }
        return pat;
    }

    public void uploadPushId(String pushId) {
        pat = getPat();
        if (pat == null) {
            Logger.log("准备上传推送id", "没有登录不上传");
            return;
        }
        //没有推送id
        if (TextUtils.isEmpty(pushId)) {
            Logger.log("准备上传推送id", "推送Id：为空，没有获取到推送id");
            return;
        }
        //推送id和本地相等
        if (pushId.equals(pat.pushId)) {
            Logger.log("准备上传推送id", "id：" + pushId + "\n" + "已经上传了");
            return;
        }

        Logger.log("准备上传推送id", "Id：" + pushId);

        if (this.pushUploader == null) {
            this.pushUploader = new PushIdRequest(new PushCallback());
        }
        // Only one request runs at a time; an id that arrives meanwhile is dropped, not queued.
        if (this.isUploadingPushId) {
            Logger.log("准备上传推送id", "已经在上传");
            return;
        }
        this.isUploadingPushId = true;
        this.pushUploader.setDeviceId(pushId);
        this.pushUploader.request(pushId);
    }

    public void postPushId(String id) {
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = id;
        handler.sendMessage(message);
    }

    private class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String id = (String) msg.obj;
                uploadPushId(id);
            }
        }
    }

    class PushCallback implements ClientContext {
        @Override
        public void onBack(int postCode, Object data, String msg, String pushId) {
            isUploadingPushId = false;
            // Any code other than 300 is a failure: the same id is reposted after 3000 ms, and
            // uploadPushId re-checks login and the stored id, so retries go on every 3 seconds
            // until one succeeds or a check stops them.
            if (postCode != 300) {
                Logger.log("PushReceiver=======", "上传推送Id失败");
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = pushId;
                handler.sendMessageDelayed(message, 3000);
                return;
            }
            pat = getPat();
            if (pat != null) {
                // Saving the id on the patient makes later calls with the same id return early.
                pat.pushId = pushId;
                BaseApplication.this.setPat(pat);
                Logger.log("PushReceiver=======", "上传推送Id成功" + pushId);
            }
        }

        @Override
        public void onBackProgress(int postCode, String message, String preData, long process, long count) {

        }
    }

}
