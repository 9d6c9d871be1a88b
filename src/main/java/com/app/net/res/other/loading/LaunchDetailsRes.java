/*
 * Wraps the launch-screen setting from a JSON reply; its only content is the optional welcome
 * picture's image url.
 */
package com.app.net.res.other.loading;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 启动页设置: the welcome picture, if any.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LaunchDetailsRes implements Serializable {
    /**
     * Null when the reply carries no picture, so check it before calling getImgUrl.
     */
    public WelcomePic sysAdWelcomePic;

    public WelcomePic getSysAdWelcomePic() {
        return sysAdWelcomePic;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WelcomePic implements Serializable {
        public String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
