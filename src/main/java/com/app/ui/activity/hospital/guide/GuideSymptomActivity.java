/*
 * Lists the symptoms of one body part and opens the detail screen for the tapped one. The PartsRes
 * extra "bean" supplies the title and is handed whole to SymptomLoader through setPart. A result
 * of id 300 fills SymptomAdapter. The SymptomRes of a tapped row is passed on to
 * GuideComplicationActivity.
 */
package com.app.ui.activity.hospital.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.net.hospital.guide.SymptomLoader;
import com.app.net.res.hospital.guide.PartsRes;
import com.app.net.res.hospital.guide.SymptomRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.guide.SymptomAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 智能导诊详情页
 * bean : PartsRes
 */

public class GuideSymptomActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    private SymptomAdapter adapter;
    private SymptomLoader manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        setBarColor();
        setBarBack();
        PartsRes bean = (PartsRes) getObjectExtra("bean");
        setBarTvText(1, bean.partName);
        RefreshMoreList refreshMoreList = (RefreshMoreList) findViewById(R.id.lv);
        // Passing null leaves the list without a loading listener, so doRequest is the only place
        // here that sends the symptom query.
        refreshMoreList.setOnLoadingListener(null);
        refreshMoreList.setOnItemClickListener(this);
        adapter = new SymptomAdapter();
        refreshMoreList.setAdapter(adapter);
        manager = new SymptomLoader(this);
        manager.setPart(bean);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int callbackId, Object object, String error, String hint) {
        // Id 300 carries the symptom list; any other id marks the page failed before super.onBack
        // runs.
        switch (callbackId) {
            case 300:
                adapter.setData((List) object);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(callbackId, object, error, hint);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row is taken to be a SymptomRes; the cast fails if the adapter holds anything else
        // at that position.
        SymptomRes bean = (SymptomRes) parent.getItemAtPosition(position);
        ActivityNavigator.startActivity(GuideComplicationActivity.class, bean);
    }
}
