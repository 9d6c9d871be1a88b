/*
 * Starts a banner request through EyeAiSysAdTask as soon as the screen is created and passes the
 * returned list to the banner view in onBack. The two cards are the only click targets. One opens
 * the cataract form in CataractAiActivity, and the other opens HospitaliPatQueryActivity with the
 * argument "5".
 */
package com.app.ui.activity.ai;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.ai.EyeAiSysAdTask;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.view.banner.BannerRl;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

public class EyeAiActivity extends NormalActionBar {

    @BindView(R.id.banner_rl)
    BannerRl bannerRl;
    @BindView(R.id.eye_camera_cd)
    View eyeCameraCd;
    @BindView(R.id.eye_cataract_cd)
    View eyeCataractCd;
    private EyeAiSysAdTask mEyeBannerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_eye);
        setBarTvText(1, "");
        setBarColor();
        setBarBack();
        initCurrView();
        mEyeBannerManager = new EyeAiSysAdTask(this);
        // The task must exist before this call, so it is created on the line above.
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The base request runs first, then the banner task is sent.
        super.doRequest();
        mEyeBannerManager.request();
    }

    private void initCurrView() {
    }

    @OnClick({R.id.eye_camera_cd, R.id.eye_cataract_cd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.eye_cataract_cd:
                ActivityNavigator.startActivity(CataractAiActivity.class);
                break;
            case R.id.eye_camera_cd:
                ActivityNavigator.startActivity(HospitaliPatQueryActivity.class, "5");
                break;
        }
    }


    @Override
    public void onBack(int tag, Object backInfo, String e, String msg) {
        super.onBack(tag, backInfo, e, msg);
        switch (tag){
            case EyeAiSysAdTask.CODE_EYE_AI:
                // backInfo is passed on as a raw List with no element check.
                bannerRl.setData((List) backInfo);
                break;
        }
    }
}
