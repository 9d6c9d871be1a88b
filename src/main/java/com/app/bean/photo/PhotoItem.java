package com.app.bean.photo;

import java.io.Serializable;
import java.util.Date;

/**
 * 选中或拍摄的图片：本地路径和拍摄时间
 */
public class PhotoItem implements Serializable {

    public String path;
    public Date time;

    public PhotoItem(String path, Date time) {
        this.path = path;
        this.time = time;
    }
}
