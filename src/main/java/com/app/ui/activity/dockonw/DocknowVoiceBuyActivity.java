/*
 * Lets the user pay for a voice item by Alipay or WeChat, with price, id and type read from intent
 * extras arg0 to arg2. On the first attempt for a method, VoicePayTask is asked for payment info.
 * The returned string is cached for that method, and optionPay runs again so the cached info goes
 * to payAlipay or payWx. On success a VoiceEvent with code 2 is posted on EventBus and the screen
 * closes.
 */
package com.app.ui.activity.dockonw;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.voice.VoicePayTask;
import com.app.net.req.docknow.VoiceEvent;
import com.app.ui.activity.pay.PayBaseActivity;
import com.app.utiles.other.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DocknowVoiceBuyActivity extends PayBaseActivity {

    private String zfbInfo;
    private String wxInfo;
    private String id;
    private String type;
    private String price;
    private VoicePayTask manager;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setBarTvText( 1, "" );
        setOpenWx( true );
        price = getStringExtra( "arg0" );
        id = getStringExtra( "arg1" );
        type = getStringExtra( "arg2" );
        setPrice( price );
        manager = new VoicePayTask( this );
        // arg2 must be a decimal integer string; DocknowVoicePlayActivity passes "2", and a null
        // or non-numeric value makes parseInt throw here.
        manager.setVoiceIdAndType( id, Integer.parseInt( type ) );
    }

    @Override
    protected void optionPay( boolean isAlipay ) {
        // Cached info for the chosen method is paid with directly. Otherwise the request below
        // fetches it, and onBack calls back into this method.
        if (isAlipay) {
            if (!TextUtils.isEmpty( zfbInfo )) {
                payAlipay( zfbInfo );
                return;
            }
        } else {
            if (!TextUtils.isEmpty( wxInfo )) {
                payWx( wxInfo );
                return;
            }
        }
        manager.setPayType( isAlipay );
        manager.request();
        dialogShow();
    }

    @Override
    public void onBack( int requestCode, Object result, String error, String bug ) {
        if (requestCode == 300) {
            String data = ( String ) result;
            if (TextUtils.isEmpty( data )) {
                bug = "";
            } else {
                // isAlipay here is the inherited field, not a parameter. The data is stored under
                // the method last requested, so the optionPay call below now takes the
                // early-return branch.
                if (isAlipay) {
                    zfbInfo = data;
                } else {
                    wxInfo = data;
                }
                optionPay( isAlipay );
            }
        }
        dialogDismiss();
        super.onBack( requestCode, result, error, bug );
    }

    @Override
    protected void paySucceed() {
        super.paySucceed();
        ToastUtils.showToast( "" );
        EventBus.getDefault()
         .post( new VoiceEvent( 2 ) );
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
