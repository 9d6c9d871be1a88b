/*
 * OverScrollerCompat variant targeted at Ice Cream Sandwich and later. Its computeScrollOffset
 * override still calls the same OverScroller, so it returns what the parent would.
 */
package com.app.ui.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/** 
 * <p> Build.VERSION_CODES.ICE_CREAM_SANDWICH 及以上</p>
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScrollerApi14 extends OverScrollerCompat {
    
    public ScrollerApi14(final Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        //滚动未结束时返回true，并更新 getCurrX() 和 getCurrY() 的位置
        return scroller.computeScrollOffset();
    }

}
