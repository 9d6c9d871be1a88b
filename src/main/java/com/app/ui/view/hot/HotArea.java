/*
 * Holds one tappable region of a picture for HotView.
 */
package com.app.ui.view.hot;

import android.graphics.RectF;

/**
 * 图上的一块热区：名称、编码和在原图上的位置（像素）
 */
public class HotArea {
    private String title;
    private String code;
    /**
     * Package-private so HotView can hit-test it; measured in picture pixels.
     */
    RectF rect;

    HotArea(String title, String code, RectF rect) {
        this.title = title;
        this.code = code;
        this.rect = rect;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
