/*
 * Wraps one image address; Serializable so it can travel in a Bundle or Intent.
 */
package com.app.ui.view.images;

import java.io.Serializable;

/**
 * 图片地址
 */
public class ImageUrl implements Serializable {
    public String url;
}
