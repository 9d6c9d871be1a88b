/*
 * Bottom sheet for sharing to WeChat. The constructor inflates share_doc_qr into a
 * ContentPopupWindow and wires the friends, circle, cancel and root views to onClick. show stores
 * a ShareInfo and shows the popup at the bottom of the activity's decor view. onClick passes that
 * info's fields to ShareHelper for sharing to a friend or to the circle, and every click ends with
 * a dismiss.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utiles.share.ShareHelper;
import com.gj.eye.patient.R;

public class SharePopup extends ContentPopupWindow implements View.OnClickListener {

    private Activity activity;
    private RelativeLayout rootLayout;
    private TextView cancelView, wechatCircleView, wechatFriendsView;
    private ShareInfo listener;

    public SharePopup(Activity activity) {
	super(LayoutInflater.from(activity).inflate(R.layout.share_doc_qr, null));
	this.activity = activity;

	initViews();
    }

    private void initViews() {
	rootLayout = (RelativeLayout) contentView.findViewById(R.id.share_view);
	wechatFriendsView = (TextView) contentView.findViewById(R.id.wx_friends_tv);//微信朋友
	wechatCircleView = (TextView) contentView.findViewById(R.id.wx_circle_tv);//微信圈
	cancelView = (TextView) contentView.findViewById(R.id.share_cnacel_tv);

	rootLayout.setOnClickListener(this);
	wechatFriendsView.setOnClickListener(this);
	wechatCircleView.setOnClickListener(this);
	cancelView.setOnClickListener(this);

    }


    /**
     * The ShareInfo given here is kept and read on each later click, so it must be set before the
     * popup can share.
     */
    public void show(ShareInfo listener) {
	this.listener = listener;
	showAtPosition(activity, activity.getWindow().getDecorView(), Gravity.BOTTOM);
    }


    @Override
    public void onClick(View v) {
	// With no ShareInfo stored, any click simply closes the popup.
	if (listener == null) {
	    dismiss();
	    return;
	}
	switch (v.getId()) {
	case R.id.wx_friends_tv:
	    ShareHelper.getInstance().shareToFriend(activity, listener.title, listener.content, listener.url, listener.imageUrl, listener.scene);
	    break;
	case R.id.wx_circle_tv:
	    ShareHelper.getInstance().shareToCircle(activity, listener.title, listener.content, listener.url, listener.imageUrl, listener.scene);
	    break;

	// The cancel view and the root layout land here and only reach the dismiss below.
	default:
	    break;
	}
	dismiss();

    }

    /**
     * Data handed to ShareHelper unchanged: title, text, link, image link and the scene value.
     */
    public static class ShareInfo {
	public String title;
	public String content;
	public String url;
	public String imageUrl;
	public int scene;
    }

}
