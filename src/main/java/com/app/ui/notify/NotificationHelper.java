/*
 * Builds and posts status bar notifications through one shared helper that keeps the Context first
 * passed to getInstance. A show method creates a fresh builder on the default channel. Later calls
 * such as setClickIntent, buildIconNotification or showProgress change that builder and rebuild
 * the notification field. notifyById or notifyWithVibrate then posts whichever notification was
 * built last. showPushNotification runs this whole chain for a push message, reusing one stored
 * notification id per key, then posts the target's events on EventBus.
 */
package com.app.ui.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.app.db.notify.NotifyDBManager;
import com.app.db.notify.NotifyBean;
import com.app.ui.getui.PushVo;
import com.app.ui.getui.RefreshTarget;
import com.app.utiles.other.Logger;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 状态栏通知帮助类
 */
public class NotificationHelper {

	private Notification notification;

	private Context context;
	private NotificationCompat.Builder builder;

	private NotificationManager notificationManager;
	private static NotificationHelper instance;
	/** One per click intent, so a later one with other extras does not replace an earlier one's. */
	private int requestCode;
	public static NotificationHelper getInstance(Context c) 
	{
		if (instance == null) 
		{
			instance = new NotificationHelper(c);
		}
		return instance;
	}

	private NotificationHelper(Context context) 
	{
		this.context = context;
		// On Android 8.0 and later the channel is created once, when the helper is first built,
		// and every builder uses its id.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			createChannel(notificationManager);
		}
	}

	public void showNotification(String title, String body, String ticker, Intent intent) 
	{
		showNotificationAutoCancel(title,body,ticker, intent, false);
	}

	public void showNotificationAutoCancel(String title, String body, String ticker, Intent intent, boolean autoCancel)
	{
		builder = new android.support.v4.app.NotificationCompat.Builder(context, defaultChannelId);
		builder.setContentTitle(title).setContentText(body).setTicker(ticker);
		if (intent != null)
			setClickIntent(intent);
		// Icons are applied after the click intent, and this call produces the notification that
		// notifyById later posts.
		buildIconNotification(R.mipmap.push, R.mipmap.icon_small, autoCancel);
	}

	/**
	 * 显示数量通知
	 *
	 * @param count int
	 */
	public void showCountNotification(String title, String body, String ticker, int count)
	{
		// Only prepares the builder; the notification field stays unchanged until a build step
		// such as showIcons or showProgress runs.
		builder = new android.support.v4.app.NotificationCompat.Builder(context, defaultChannelId);
		builder.setContentTitle(title).setContentText(body).setNumber(count).setTicker(ticker);
	}

	public void showCustomNotification(RemoteViews view, int iconResId, String ticker) {
		builder = new android.support.v4.app.NotificationCompat.Builder(context, defaultChannelId);
		builder.setContent(view);
		builder.setSmallIcon(iconResId);
		builder.setTicker(ticker);
		notification = builder.build();

	}

	public void showIcons(int largeIcon, int smallIcon)
	{
		buildIconNotification(largeIcon, smallIcon, false);
	}

	/**
	 * 显示带图标状态栏通知
	 *  可以设置是否自动消失
	 * @param largeIcon 大图标
	 * @param smallIcon 小图标
	 * @param autoCancel 是否自动消失
	 */
	public void buildIconNotification(int largeIcon, int smallIcon, boolean autoCancel) {

		builder.setSmallIcon(smallIcon);
		// The second call sets the same icon with level 2, which selects that level when the
		// resource is a level-list drawable.
		builder.setSmallIcon(smallIcon, 2);

		Bitmap Bicon = BitmapFactory.decodeResource(context.getResources(), largeIcon);
		builder.setLargeIcon(Bicon);
		// 自动消失
		builder.setAutoCancel(autoCancel);

		notification = builder.build();
		// Overwrites the timestamp on the built notification, so the time shown is the moment of
		// building.
		notification.when = System.currentTimeMillis();
	}

	/**
	 * 点击跳转事件处理
	 */
	public void setClickIntent(Intent intent) {
		// SINGLE_TOP reuses the target activity when it is already at the top instead of stacking
		// a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode++, intent,
		        PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent);
		notification = builder.build();
	}

	public Notification getNotification() {
		return notification;
	}
	// 震动效果
	public void buildDefaultNotification() {
		notification = builder.build();
		// Plain assignment replaces any flags and defaults set by the builder: the notification
		// becomes ongoing and keeps only the default vibration.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.defaults = Notification.DEFAULT_VIBRATE;
		notification.when = System.currentTimeMillis();
	}

	/**
	 * 显示进度
	 *
	 * @param max
	 *            最大值
	 * @param current
	 *            当前值
	 * @param dontKnow
	 *            true：表示忙，不知道进度
	 */
	public void showProgress(int max, int current, boolean dontKnow) 
	{
		builder.setProgress(max, current, dontKnow);
		notification = builder.build();
	}

	public void notifyById(int id) 
	{
		notifyWithVibrate(id, false);
	}

	/**
	 * @param silent true：不震动
	 */
	public void notifyWithVibrate(int id, boolean silent) 
	{
		notificationManager.notify(id, notification);
		if (silent)
			return;
		// This vibration is separate from the channel's own vibration setting and uses
		// VibratorHelper's fixed pattern.
		VibratorHelper.getInstance().vibrate();
	}

	public void cancelWithTag(String tag, int id) 
	{
		notificationManager.cancel(tag, id);
	}

	public void cancelById(int id) 
	{
		notificationManager.cancel(id);
	}

	public void cancelAll() 
	{
		notificationManager.cancelAll();
	}

	public void showPushNotification(PushVo vo) 
	{
		if (vo == null)
		{
			Logger.log("", "null");
			return;
		}

		RefreshTarget m = vo.getRefreshClass();
		if (m == null)
		{
			Logger.log("", "");
			return;
		}

		Intent intent = new Intent(context, m.targetClass);
		intent.putExtra("push", "true");
		intent.putExtra("consultId", vo.consultId);
		intent.putExtra("followId", vo.followId);

		showNotification(vo.alertTitle, vo.alertBody, "", intent);
		
		String consultId = vo.consultId;
		// When consultId is empty, followId becomes the key used to find or store the notification
		// id.
		if (TextUtils.isEmpty(consultId))
			consultId = vo.followId;
		
		NotifyBean c = NotifyDBManager.getNotify(consultId);
		if (c == null) 
		{
			// A key seen for the first time gets the highest stored id plus one and is saved. Each
			// key therefore keeps one notification slot, which later pushes overwrite.
			int max = NotifyDBManager.getMaxNotifyId();
			c = new NotifyBean();
			c.consultId = consultId;
			c.notifyId = max + 1;
			NotifyDBManager.insertInTx(c);
		}

		notifyById(c.notifyId); //发送通知，显示一个icon
		// Each refresh item of the target is posted as an EventBus event after the notification is
		// shown.
		for (int i = 0; i < m.items.size(); i++) 
		{
			EventBus.getDefault().post(m.items.get(i));
		}
	}

	private static String defaultChannelId = "default_id";//定义的channelID

	private static String defaultChannelName = "default_channel_name";//定义的channelName

	/**
	 * 创建 Android 8.0 及以上的通知渠道
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private static boolean createChannel(NotificationManager notificationManager){

		if(notificationManager == null && TextUtils.isEmpty(defaultChannelId)){

			return false;

		}

		NotificationChannel notificationChannel = null;

		// High importance lets the channel show heads-up notifications. Red lights and a short
		// pattern (wait 100 ms, then vibrate 200 ms) are also set.
		notificationChannel = new NotificationChannel(defaultChannelId,defaultChannelName,NotificationManager.IMPORTANCE_HIGH);

		notificationChannel.setDescription("");

		//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
		notificationChannel.enableLights(true);

		//设置通知灯颜色
		notificationChannel.setLightColor(Color.RED);

		//设置振动或播放声音
		notificationChannel.enableVibration(true);

		//设置振动
		notificationChannel.setVibrationPattern(new long[]{100,200});

		notificationManager.createNotificationChannel(notificationChannel);

		return true;

	}
}
