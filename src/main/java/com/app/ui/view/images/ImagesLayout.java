/*
 * Lays images out in rows of column square cells. updateViews builds every cell afresh whenever
 * the images, privacy or add listener change. Network addresses go to ImageLoader, and other
 * strings are decoded as files. Each cell carries its index so onClick can open PhotoManager's
 * preview at that image.
 */
package com.app.ui.view.images;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utiles.image.ImageLoader;
import com.app.utiles.photo.PhotoManager;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片格子，每行 column 张：网址或本地路径。可点开看大图；隐私图片只显示占位图。
 * With an add listener a "+" cell follows the images.
 */
public class ImagesLayout extends LinearLayout implements View.OnClickListener {
    private List<String> images = new ArrayList<String>();
    /**
     * Must be above 0, since updateViews takes i % column.
     */
    private int column = 4;
    private boolean isPreview = true;
    private boolean isPrivacy;
    private OnClickListener addListener;

    public ImagesLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * isPreview lets a tap open the image.
     */
    public void setImages(Activity activity, List<String> images, int column, boolean isPreview) {
        // The list itself is kept, so later changes to it show after the next updateViews.
        this.images = images;
        this.column = column;
        this.isPreview = isPreview;
        updateViews();
    }

    public void setImages(Activity activity, List<String> images, boolean isPreview) {
        // Three per row in this form.
        setImages(activity, images, 3, isPreview);
    }

    public void setImages(List<ImageUrl> urls) {
        List<String> list = new ArrayList<String>();
        for (ImageUrl url : urls) {
            list.add(url.url);
        }
        // Uses the column already set, 4 unless changed, and always allows preview.
        setImages(null, list, column, true);
    }

    /** 隐私：不显示图片 */
    public void setPrivacy(boolean isPrivacy) {
        this.isPrivacy = isPrivacy;
        updateViews();
    }

    /** 只显示，不能再添加 */
    public void setReadOnly() {
        setAddListener(null);
    }

    public void setAddListener(OnClickListener addListener) {
        this.addListener = addListener;
        updateViews();
    }

    private void updateViews() {
        // Rebuilds from scratch, so nothing from the previous layout survives.
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        // Example: 5 images with an add listener and column 4 give 6 cells, with rows starting at
        // 0 and 4; the second row holds two images and the plus.
        int count = images.size() + (addListener == null ? 0 : 1);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % column == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            // The add cell is always the last one.
            View cell = i < images.size() ? imageCell(i) : addCell();
            LayoutParams lp = new LayoutParams(size, size);
            // Margins are raw pixels, while the cell size is 72dp.
            lp.setMargins(0, 8, 8, 0);
            row.addView(cell, lp);
        }
    }

    private View imageCell(int index) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String image = images.get(index);
        // Privacy wins over the source, so no image is loaded or decoded.
        if (isPrivacy) {
            iv.setImageResource(R.mipmap.default_privacy);
        } else if (image.startsWith("http")) {
            ImageLoader.loadImage(getContext(), image, R.mipmap.default_image, iv);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(image);
            // An unreadable path shows the default image.
            if (bitmap == null) {
                iv.setImageResource(R.mipmap.default_image);
            } else {
                iv.setImageBitmap(bitmap);
            }
        }
        // Index read back by onClick to start the preview there.
        iv.setTag(index);
        iv.setOnClickListener(this);
        return iv;
    }

    private View addCell() {
        TextView tv = new TextView(getContext());
        tv.setText("+");
        tv.setTextSize(30);
        tv.setTextColor(0xff999999);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0xfff1f1f1);
        tv.setOnClickListener(addListener);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Taps on hidden images, or with preview off, do nothing.
        if (!isPreview || isPrivacy) {
            return;
        }
        // Needs the view's context to be an Activity.
        new PhotoManager((Activity) getContext()).previewImages(images, (Integer) v.getTag());
    }
}
