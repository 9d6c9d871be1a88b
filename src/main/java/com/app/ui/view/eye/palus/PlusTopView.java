/*
 * Text view that shows a request's status with a matching icon and a fixed colour, with the
 * doctor's name after a blank line.
 */
package com.app.ui.view.eye.palus;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.ui.empty.TextViewUtils;
import com.gj.eye.patient.R;

public class PlusTopView extends TextView {
    public PlusTopView(Context context) {
        super(context);
    }

    public PlusTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view is always made visible and its colour always set. Only APPLYING, AGREED and REFUSED
     * replace the text and icon, so any other status, null included, keeps what was shown before.
     */
    public void setStatus(String status,String doctorName)
    {
        setVisibility(VISIBLE);
        String text="";
        int drawableRes=-1;
        if("APPLYING".equals(status)){
            text="申请中...\n\n"+doctorName ;
            drawableRes= R.mipmap.plus_undeal;
        }
        if("AGREED".equals(status)){
            text="加号已成功\n\n"+doctorName ;
            drawableRes= R.mipmap.plus_agree;
        }
        if("REFUSED".equals(status)){
            text="加号已拒绝\n\n"+doctorName ;
            drawableRes= R.mipmap.plus_refuse;
        }
        setTextColor(getResources().getColor(R.color.plus_top_text));
        // For AGREED the text is 加号已成功, a blank line, then doctorName, drawn with plus_agree.
        if (!TextUtils.isEmpty(text)&&drawableRes!=-1){
            TextViewUtils.setTextWithDrawable(this,drawableRes,text,0);
        }
    }
}
