/*
 * Event carrying an int type set at construction and an optional obj payload that starts null.
 */
package com.app.net.req.docknow;

import com.app.ui.tag.TypeTag;

public class VoiceEvent extends TypeTag {
    public int type;
    public Object obj;

    public VoiceEvent(int type) {
        this.type = type;
    }
}
