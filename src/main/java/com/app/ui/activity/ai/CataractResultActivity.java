/*
 * Shows the outcome passed in as the "bean" extra. An icon is chosen from the prediction, and a
 * styled text is built that includes the returned probability. The screen also lists knowledge
 * plates taken from the cached home data in a RecyclerView. Tapping a plate opens
 * DocknowVoiceListActivity for that plate's id, name and description.
 */
package com.app.ui.activity.ai;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.res.eye.ai.AiResultBean;
import com.app.net.res.eye.doc.MainDocKnowPlateRes;
import com.app.net.res.eye.home.HomeVo;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.dockonw.DocknowVoiceListActivity;
import com.app.ui.adapter.docknow.DocknowVoiceTotalAdapter;
import com.app.ui.adapter.eye.minedoc.KnowsMainAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.ListUtils;
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class CataractResultActivity extends NormalActionBar implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.cataract_result_if_iv)
    ImageView cataractResultIfIv;
    @BindView(R.id.cataract_result_content_tv)
    TextView cataractResultContentTv;
    @BindView(R.id.cataract_result_recy)
    RecyclerView cataractResultRecy;
    /**
     * Holds the plate list. initCurrView must create it before setData fills it.
     */
    private KnowsMainAdapter mKnowsMainAdapter;
    private AiResultBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_cataract_result);
        setBarTvText(1, "");
        setBarColor();
        setBarBack();
        initCurrView();

        // Runs after initCurrView because it pushes data into the adapter created there.
        setData();
    }


    private void initCurrView() {
        cataractResultRecy.setLayoutManager(new LinearLayoutManager(this));
        mKnowsMainAdapter = new KnowsMainAdapter();
        cataractResultRecy.setAdapter(mKnowsMainAdapter);
        mKnowsMainAdapter.setOnItemClickListener(this);
    }

    private void setData() {
        bean = (AiResultBean) getObjectExtra("bean");
        // Without the extra there is nothing to show, so the screen closes at once.
        if (bean == null) {
            finish();
            return;
        }
        // A predictions value of 1 shows the true icon; 0 or any other value shows the false icon.
        if (bean.predictions == 1) cataractResultIfIv.setImageResource(R.mipmap.ai_true_icon);
        else cataractResultIfIv.setImageResource(R.mipmap.ai_false_icon);

        String s = bean.hasSelect ? "" : "";
        String probability = bean.getProbability();
        // The probability string from the bean is placed in the second slot of the text array,
        // after the selection-dependent text.
        Spanned spanned = MoneyFormatUtil.buildSpanned(new String[]{"", "", "", ""},
                new String[]{s, probability, "", "我们预测的准确率为90%。"});
        cataractResultContentTv.setText(spanned);

        HomeVo mHomeVo = (HomeVo) CacheKey.get(CacheKey.HOME);
        // Skipped when nothing is cached under CacheKey.HOME or its plate list is empty, which
        // leaves the list blank.
        if (mHomeVo != null && !ListUtils.isListEmpty(mHomeVo.knowledgeModuleVOListList)) {
            for (MainDocKnowPlateRes plate : mHomeVo.knowledgeModuleVOListList) {
                Logger.log("Linfo", plate.getModuleName());
                if (plate.getModuleName().contains("")) {
                    // Each plate that passes the name check replaces the adapter data with a
                    // one-element list, so only the last such plate stays shown.
                    mKnowsMainAdapter.setNewData(new ArrayList<MainDocKnowPlateRes>() {
                        {
                            add(plate);
                        }
                    });
                }
            }
        }
    }

    private DocknowVoiceTotalAdapter adapter;

    private com.app.net.voice.VoiceAlbumListTask manager;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the clicking adapter's own data, which here holds at most one
        // plate.
        MainDocKnowPlateRes vo = ((MainDocKnowPlateRes) adapter.getData().get(position));
        ActivityNavigator.startActivity(DocknowVoiceListActivity.class, vo.getId(), vo.getModuleName(), vo.getModuleDescription());
    }

    @OnClick({})
    public void onViewClick(View view) {
    }

}
