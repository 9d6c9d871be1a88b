/*
 * Sends a web page link to WeChat through its open SDK, either to a chat (shareToFriend) or to
 * Moments (shareToCircle). Both use one shared path and differ only in the scene value.
 */
package com.app.utiles.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.utiles.other.AppConstants;
import com.app.utiles.other.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 网页分享到微信好友或朋友圈；icon 为缩略图的资源 id（0 为无）
 */
public class ShareHelper {

    private static final ShareHelper instance = new ShareHelper();

    public static ShareHelper getInstance() {
        return instance;
    }

    public void shareToFriend(Activity activity, String title, String desc, String url, String imageUrl, int icon) {
        share(activity, title, desc, url, icon, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToCircle(Activity activity, String title, String desc, String url, String imageUrl, int icon) {
        share(activity, title, desc, url, icon, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(Activity activity, String title, String desc, String url, int icon, int scene) {
        // A new API object is made on each share with the id from AppConstants, the same one
        // payment uses.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConstants.WX_APP_ID, true);
        // Stops with a toast before registering when WeChat is not installed.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        api.registerApp(AppConstants.WX_APP_ID);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        if (icon != 0) {
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), icon);
            if (thumb != null) {
                // The resource is decoded at full size and scaled to 120 x 120 for the thumbnail;
                // a resource that fails to decode is simply left out.
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes the transaction id differ between requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
