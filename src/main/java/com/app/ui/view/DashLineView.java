/*
 * Draws one horizontal dashed line across the full width, at half the view's height, with a Paint
 * that the setters can adjust or replace.
 */
package com.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View{
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffe5e5e5);
        paint.setStrokeWidth(5);
        // Default pattern is a 10 px dash followed by a 10 px gap, with phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{10,10},0));
    }

    public void setPaint(Paint paint){
        this.paint = paint;
        postInvalidate();
    }
    /**
     * This setter and the next two only change the paint; call invalidateView afterwards to see
     * the change.
     */
    public void setStrokeWidth(int width){
        paint.setStrokeWidth(width);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    public void setDashGap(float[]value){
        paint.setPathEffect(new DashPathEffect(value, 0));
    }

    public void invalidateView(){
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // Integer division, so a height of 11 draws at y = 5.
        int heightC = height / 2;
        // Draws the view on a software layer so the dash path effect is rendered by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        canvas.drawLine(0, heightC, getWidth(), heightC, paint);
    }
}
