/*
 * Shows an asset picture and turns taps on it into handler messages. setAssetImageBitmap loads the
 * bitmap and fills areas from the XML. onTouchEvent maps each finger lift back into picture pixels
 * and looks the point up in areas. Until setHandler is called, taps are consumed and nothing is
 * sent.
 */
package com.app.ui.view.hot;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.app.utiles.other.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 带热区的图片：图片和热区都来自 assets。热区文件是
 * {@code <areas><area title="头部" code="1" left="0" top="0" right="100" bottom="80"/></areas>}，
 * 坐标是原图上的像素。点中一块热区时，向 handler 发一条消息，obj 是那块 HotArea。
 */
public class HotView extends ImageView {
    private List<HotArea> areas = new ArrayList<HotArea>();
    private Handler handler;
    private int what;

    public HotView(Context context) {
        super(context);
    }

    public HotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The picture is shown whole and centred; fitMode is kept for callers, only that fit is drawn.
     */
    public void setAssetImageBitmap(String image, String areasXml, short fitMode) {
        setScaleType(ScaleType.FIT_CENTER);
        // Areas from an earlier call are dropped, so each call replaces them.
        areas.clear();
        try {
            InputStream in = getContext().getAssets().open(image);
            setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
            in = getContext().getAssets().open(areasXml);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "area".equals(parser.getName())) {
                    // A missing coordinate makes Float.parseFloat throw; the catch logs it, and
                    // areas read before that point stay.
                    RectF rect = new RectF(number(parser, "left"), number(parser, "top"),
                            number(parser, "right"), number(parser, "bottom"));
                    // Areas keep file order, which decides which one wins where they overlap.
                    areas.add(new HotArea(parser.getAttributeValue(null, "title"), parser.getAttributeValue(null, "code"), rect));
                }
            }
            in.close();
        } catch (Exception e) {
            Logger.log("HotView", image + " " + e);
        }
    }

    private static float number(XmlPullParser parser, String name) {
        return Float.parseFloat(parser.getAttributeValue(null, name));
    }

    /** 点中热区时收消息的 handler 和消息的 what */
    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so the view keeps getting the stream up to ACTION_UP.
        if (event.getAction() != MotionEvent.ACTION_UP || handler == null) {
            return true;
        }
        // From the view back to the picture's own pixels.
        Matrix inverse = new Matrix();
        // Example: a picture drawn at half size with no padding maps a tap at (60, 40) to (120,
        // 80).
        getImageMatrix().invert(inverse);
        // The image matrix works inside the padding, so padding is taken off first.
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(point);
        for (HotArea area : areas) {
            if (area.rect.contains(point[0], point[1])) {
                // Only the first matching area is sent.
                handler.sendMessage(handler.obtainMessage(what, area));
                break;
            }
        }
        return true;
    }
}
