/*
 * Shows a two-option dialog whose click handling is bound by ButterKnife. Tapping either option
 * closes the dialog and opens WebViewActivity with a WebParams that carries a title, type 1 and a
 * fixed page address.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.bean.WebParams;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

public class DialogSubscribe extends Dialog
{
    public DialogSubscribe(Context context)
    {
        super(context, R.style.CommonDialog);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dialog_subscribe);
        
        // Must follow setContentView, because binding looks up the clicked ids in the content
        // view.
        ButterKnife.bind(this);
    }
    
    /**
     * Both option ids route to this method, and the view id selects which page opens.
     */
    @OnClick({
        R.id.subscribe_eye_centre_tv, R.id.subscribe_eye_famous_doc_tv
    })
    public void onViewClicked(View view)
    {
        // Remains null only in the default branch, which opens nothing.
        WebParams params = null;
        
        switch (view.getId())
        {
            case R.id.subscribe_eye_centre_tv:
                
                // Each branch closes the dialog before it builds the parameters and calls the
                // navigator.
                dismiss();
                
                params = new WebParams();
                
                params.title = "眼科中心门诊";
                params.type = 1;
                params.url = "http://wechat.example/WeChat/app/index.html#/docList/4904";
                
                ActivityNavigator.startActivity(WebViewActivity.class, params);
                
                break;
            
            case R.id.subscribe_eye_famous_doc_tv:
                
                dismiss();
                
                params = new WebParams();
                
                params.title = "眼科名医门诊";
                params.type = 1;
                params.url = "http://wechat.example/WeChat/app/#/docList/3546";
                
                ActivityNavigator.startActivity(WebViewActivity.class, params);
                
                break;
            
            default:
                
                break;
        }
    }
    
}
