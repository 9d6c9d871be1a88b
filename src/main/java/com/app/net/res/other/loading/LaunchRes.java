package com.app.net.res.other.loading;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 启动页图片: paramValue is the image url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LaunchRes implements Serializable {
    public String paramValue;
}
