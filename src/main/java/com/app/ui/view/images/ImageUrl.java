package com.app.ui.view.images;

import java.io.Serializable;

/**
 * 图片: an entry of DocPlusRes.urls (its owner adds what the image views read).
 */
public class ImageUrl implements Serializable {
}
