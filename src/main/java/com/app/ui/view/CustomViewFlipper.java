/*
 * Shows a list of News items as an auto-flipping ticker. setData inflates one child per item and
 * bindItem fills its tag and title text views. The ViewFlipper base class then rotates the
 * children every interval milliseconds, using the right-in/left-out animations set by applyConfig.
 * onClick hands clicks to an optional FlipperClickListener.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.net.res.eye.home.News;
import com.gj.eye.patient.R;

import java.util.List;

public class CustomViewFlipper extends ViewFlipper implements View.OnClickListener {
    /**
     * Flip period in milliseconds, read only by applyConfig, so a later change needs applyConfig
     * to run again.
     */
    private int interval=3000;//轮换时间
    private List<News> newsList;
    private TextView tagView,contentView;
    private FlipperClickListener listener;

    public CustomViewFlipper(Context context) {
        this(context, null);
    }

    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyConfig();
    }

    public void applyConfig() {
        setFlipInterval(interval);
        // With auto-start on, flipping begins by itself once the view is attached to a window,
        // with no startFlipping call.
        setAutoStart(true);
        setInAnimation(getContext(), R.anim.flipper_right_in);
        setOutAnimation(getContext(), R.anim.flipper_left_out);
    }

    /**
     * A null or empty list is ignored and keeps the previous children; a new list replaces them.
     */
    public void setData(List<News> newsList) {
        if (newsList == null || newsList.size() == 0) return;
        this.newsList = newsList;
        // Drops the old children so a second call replaces the items instead of appending to them.
        removeAllViews();
        for (int i = 0; i < newsList.size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_flipper, null);
            bindItem(v, i);
            // 添加到ViewFlipper控件中
            addView(v);
        }
    }

    /**
     * position indexes newsList, so newsList must already be assigned, as setData does before
     * calling this. tagView and contentView are overwritten on each call and end up holding the
     * last item's views.
     */
    private void bindItem(View v, final int position) {
        tagView = ((TextView) v.findViewById(R.id.flipper_tag));
        contentView = ((TextView) v.findViewById(R.id.flipper_content));
        tagView.setText(newsList.get(position).tagName);
        // A null or empty tag hides the tag view with GONE rather than showing a blank label.
        tagView.setVisibility(TextUtils.isEmpty(newsList.get(position).tagName)?GONE:VISIBLE);
        contentView.setText(newsList.get(position).title);
    }

    public void setCustomViewFlipperListener(FlipperClickListener li){
        this.listener = li;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if(listener != null){
            listener.onFlipperClick(v);
        }
    }

    interface FlipperClickListener{
        void onFlipperClick(View view);
    }
}
