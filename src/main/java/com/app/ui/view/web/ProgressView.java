/*
 * Thin horizontal bar that fills from the left edge to the given percentage of the view's width
 * and hides itself at 100. onSizeChanged caches the size that onDraw uses, and setProgress stores
 * the value and then either hides the view or redraws it.
 */
package com.app.ui.view.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int progress;
    private Paint paint;
    private int width;
    private int height;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(0xff0178fe);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: with width 720 and progress 45 the
        // bar is 720*45/100 = 324 px wide.
        canvas.drawRect(0, 0, width * progress / 100, height, paint);
        super.onDraw(canvas);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * At 100 the view becomes GONE without a redraw; any other value, including 0, makes it
     * visible again and redraws.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress == 100) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            invalidate();
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

}
