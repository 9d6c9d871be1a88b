/*
 * Shows the given knowledge plates in a vertical RecyclerView and, when an item is tapped, opens
 * DocknowVoiceListActivity for that plate. The list passed to the constructor is both the
 * adapter's data and the source read on click.
 */
package com.app.ui.pager.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.net.res.eye.doc.MainDocKnowPlateRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.dockonw.DocknowVoiceListActivity;
import com.app.ui.adapter.eye.minedoc.KnowsMainAdapter;
import com.app.ui.pager.BasePager2;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 首页的知识板块：每个板块一张卡片，点开是该板块的音频
 */
public class KnowPlatePager extends BasePager2 implements BaseQuickAdapter.OnItemClickListener {
    private List<MainDocKnowPlateRes> plates;

    public KnowPlatePager(BaseActivity activity, List<MainDocKnowPlateRes> plates) {
        super(activity);
        this.plates = plates;
    }

    @Override
    protected View createContentView() {
        // The RecyclerView is built in code without a layout file and is the whole page content.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        KnowsMainAdapter adapter = new KnowsMainAdapter();
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        adapter.setNewData(plates);
        return rv;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same plates list given to setNewData, so it matches only while
        // the adapter shows that list unchanged.
        MainDocKnowPlateRes plate = plates.get(position);
        // The id, name and description are passed by position, so their order must stay as the
        // target activity expects.
        ActivityNavigator.startActivity(DocknowVoiceListActivity.class, plate.getId(), plate.getModuleName(),
                plate.getModuleDescription());
    }
}
