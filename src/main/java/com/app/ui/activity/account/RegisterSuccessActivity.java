/*
 * Shows a completion message whose bar title and body text are chosen by a type string from the
 * launching intent. The same string decides where leaving goes. For "modify" and "psw", both the
 * button and the back key restart MainActivity with argument "3" before closing. For "register",
 * "forget" or any other value they simply close the screen.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.MainActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

/**
 * 注册成功界面
 */
public class RegisterSuccessActivity extends NormalActionBar {
    @BindView(R.id.type_tv)
    TextView typeTv;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_success);

        setBarColor();
        setBarBack();
        ButterKnife.bind(this);

        // The type read here is used by every later method, including the click and back handlers.
        type = getStringExtra("arg0");

        setBarTvText(1, getBarText(type));
        typeTv.setText(getViewText(type));
    }

    /**
     * Unknown types give an empty string; "modify" and "psw" share the same text.
     */
    public String getViewText(String type) {
        String text = "";
        switch (type) {
            case "register":
                text = "注册成功";
                break;
            case "modify":
                text = "修改成功";
                break;
            case "forget":
                text = "设置成功";
                break;
            case "psw":
                text = "修改成功";
                break;
        }
        return text;
    }

    /**
     * Uses the same mapping as getViewText, so the title and the body always match.
     */
    public String getBarText(String type) {
        String text = "";
        switch (type) {
            case "register":
                text = "注册成功";
                break;
            case "modify":
                text = "修改成功";
                break;
            case "forget":
                text = "设置成功";
                break;
            case "psw":
                text = "修改成功";
                break;
        }
        return text;
    }

    @OnClick(R.id.login_btn)
    public void login() {
        switch (type) {
            case "modify":
                ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
                break;
            case "psw":
                ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
                break;
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            case "modify":
                ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
                break;
            case "psw":
                ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
                break;
        }
        super.onBackPressed();
    }

}
