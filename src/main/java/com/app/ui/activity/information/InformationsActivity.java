/*
 * Lists news sections as tabs. InformationPlateManager fetches the sections, and on success
 * setupViewPager turns each one into a tab titled with its moduleName. Each tab's page is an
 * InformationPager for that section's id. An empty or null result still builds an empty pager, but
 * it hides the page area and shows the empty text view instead.
 */
package com.app.ui.activity.information;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.other.information.InformationPlateManager;
import com.app.net.res.other.information.InformationPlateRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.information.InformationPager;

import java.util.ArrayList;
import java.util.List;

public class InformationsActivity extends NormalActionBar {

    private InformationPlateManager manager;
    private ViewPagerStringIconAdapter adapter;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_pager_indicator)
    TabLayout viewPagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "健康资讯");
        ButterKnife.bind(this);
        manager = new InformationPlateManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.doRequest();
    }

    /**
     * Each call creates a new adapter, replacing any earlier tabs. Tabs follow list order:
     * sections [A, B] give tab 0 titled with A's moduleName and a pager for A's id, then tab 1 for
     * B.
     */
    public void setupViewPager(List<InformationPlateRes> list) {
        adapter = new ViewPagerStringIconAdapter();
        ArrayList<BaseViewPager> listPager = new ArrayList<>();
        ArrayList<String> titls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InformationPlateRes bean = list.get(i);
            titls.add(bean.moduleName);
            listPager.add(new InformationPager(this, bean.id));
        }
        // The adapter is attached and linked to the TabLayout before its data is set. The final
        // notifyDataSetChanged is what makes the pager and the tabs pick up the titles and pages.
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setupWithViewPager(viewPager);
        adapter.setTitls(titls);
        adapter.setListPager(listPager);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnBack(int what, Object obj, String error, String msg) {
        switch (what) {
            case 300:
                loadingSucceed();
                // The manager's result is cast without a check, so it must be a list of
                // InformationPlateRes or null.
                List<InformationPlateRes> data = (List<InformationPlateRes>) obj;
                if (data == null)
                    data = new ArrayList<>();
                setupViewPager(data);
                if (data.size() == 0) {
                    pageLl.setVisibility(View.GONE);
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    pageLl.setVisibility(View.VISIBLE);
                    emptyTv.setVisibility(View.GONE);
                }
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, error, msg);
    }

}
