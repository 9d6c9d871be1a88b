/*
 * Shows a screen with two tappable rows that each open WebViewActivity on a fixed web page;
 * ButterKnife routes the taps to onClick through OrderActivity_ViewBinding.
 */
package com.app.ui.activity.hospital.order;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.bean.WebParams;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

public class OrderActivity extends NormalActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setBarColor();
        setBarBack();
        setBarTvText(1,"");
        // Binding runs after setContentView because the two clickable rows must already exist in
        // the inflated layout, or the lookup in the binding class fails.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.order_doc_ll, R.id.order_center_ll})
    public void onClick(View view) {
        super.onClick(view);
        // Each branch builds a fresh WebParams with type 1 and a hard-coded URL and passes it to
        // ActivityNavigator; only the title and the URL differ between the two rows.
        switch (view.getId()) {
            case R.id.order_doc_ll:
                WebParams params =new WebParams();
                params.title="";
                params.type=1;
                params.url ="http://patient-web.example/WeChat/app/#/docList/3546";
                  ActivityNavigator.startActivity(WebViewActivity.class,params);
                break;
            case R.id.order_center_ll:
                 // Reuses the params variable declared in the first case, since all cases share
                 // one switch scope.
                 params =new WebParams();
                params.title="眼科中心门诊";
                params.type=1;
                params.url ="http://patient-web.example/WeChat/app/" +
                        "index.html#/docList/4904";
                ActivityNavigator.startActivity(WebViewActivity.class,params);
                break;
        }
    }
}
