/*
 * Shows a modal loading dialog whose image is redrawn with a growing crop of one bitmap. show
 * resets progress and posts message 1. Each handled message advances progress by one, wrapping
 * after 100, and reposts itself 5 ms later while the dialog is showing. dismiss and cancel remove
 * pending messages, so the loop stops either way.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.utiles.image.BitmapUtils;
import com.gj.eye.patient.R;

public class LoadingDialog extends Dialog
{
    /** [图片进度条] */
    private ImageView	progressImage;
    
    private Bitmap		bitmap;
    
    /**
     * Runs from 0 to 100 and is passed as a float to BitmapUtils.cropBitmap.
     */
    private int			progress		= 0;
    
    /**
     * 0 means no custom text; set it before the first show, since onCreate reads it only then.
     */
    private int			messageResId	= 0;
    
    public LoadingDialog(Context context)
    {
        super(context, R.style.WaitingDialog);
    }
    
    public void setMessage(int resId)
    {
        this.messageResId = resId;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
        setCanceledOnTouchOutside(false);
        
        progressImage = (ImageView) this.findViewById(R.id.img_progress);
        
        // Decoded once per onCreate and reused for every frame.
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.base_loading_up_true);
        
        if (messageResId > 0)
        {
            TextView messageTv = (TextView) this.findViewById(R.id.txt_custom_content);
            
            messageTv.setText(messageResId);
        }
    }
    
    @Override
    public void dismiss()
    {
        handler.removeMessages(1);
        
        super.dismiss();
    }
    
    @Override
    public void cancel()
    {
        handler.removeMessages(1);
        
        super.cancel();
    }
    
    @Override
    public void show()
    {
        super.show();
        
        progress = 0;
        
        // A zero delay queues the first frame right after show, which has already run onCreate, so
        // progressImage is set.
        handler.sendEmptyMessageDelayed(1, 0);
    }
    
    /**
     * Built without a Looper argument, this Handler binds to the thread that constructs the
     * dialog, so that thread must have one.
     */
    private Handler handler = new Handler()
                            {
                                @Override
                                public void handleMessage(Message msg)
                                {
                                    if (msg.what == 1)
                                    {
                                        if (isShowing())
                                        {
                                            progress++;
                                            // Progress wraps from 101 to 0, so a full cycle is 101
                                            // frames, at least about half a second at 5 ms each.
                                            if (progress > 100) progress = 0;
                                            progressImage.setImageBitmap(BitmapUtils.cropBitmap(bitmap, (float) progress));
                                            
                                            // Rescheduling only while the dialog is showing ends
                                            // the loop once it is hidden.
                                            handler.sendEmptyMessageDelayed(1, 5);
                                        }
                                    }
                                }
                            };
    
}
