/*
 * Connects DocknowVoiceTotalActivity to its layout with Butter Knife. The constructor finds each
 * required view under source and puts it in the matching field of target. The audition image and
 * the buy button also get debouncing click listeners that call jumpVoicePlay and jumpBuyVoice.
 * unbind undoes all of this: it clears the fields, removes both listeners and drops target, so it
 * can run only once.
 */
package com.app.ui.activity.dockonw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.bar.AppBarLayoutCustom;
import com.app.ui.view.tab.Tab;
import com.gj.eye.patient.R;

public class DocknowVoiceTotalActivity_ViewBinding<T extends DocknowVoiceTotalActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; when it is null, the bindings are already
     * gone.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View auditionView;
    private View buyAllView;

    @UiThread
    public DocknowVoiceTotalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type; the quoted text only names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayoutCustom.class);
        target.voiceTotalTitleTv = Utils.findRequiredViewAsType(source, R.id.voice_total_title_tv, "field 'voiceTotalTitleTv'", TextView.class);
        target.voiceTotalHavebuyTv = Utils.findRequiredViewAsType(source, R.id.voice_total_havebuy_tv, "field 'voiceTotalHavebuyTv'", TextView.class);
        target.voiceTotalExpertTv = Utils.findRequiredViewAsType(source, R.id.voice_total_expert_tv, "field 'voiceTotalExpertTv'", TextView.class);
        // One lookup serves both the field and the click handler, and the description mentions
        // both for the error message.
        View view = Utils.findRequiredView(source, R.id.voice_total_audition_iv, "field 'voiceTotalAuditionIv' and method 'jumpVoicePlay'");
        target.voiceTotalAuditionIv = Utils.castView(view, R.id.voice_total_audition_iv, "field 'voiceTotalAuditionIv'", ImageView.class);
        auditionView = view;
        // Butter Knife's debouncing listener ignores a second click until the main thread has
        // reset it, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpVoicePlay(v);
            }
        });
        target.voiceTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.voice_total_price_tv, "field 'voiceTotalPriceTv'", TextView.class);
        target.voiceTotalOldPriceTv = Utils.findRequiredViewAsType(source, R.id.voice_total_old_price_tv, "field 'voiceTotalOldPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_total_buy_all_tv, "field 'voiceTotalBuyAllTv' and method 'jumpBuyVoice'");
        target.voiceTotalBuyAllTv = Utils.castView(view, R.id.voice_total_buy_all_tv, "field 'voiceTotalBuyAllTv'", TextView.class);
        buyAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpBuyVoice(v);
            }
        });
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", Tab.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.appBar = null;
        target.voiceTotalTitleTv = null;
        target.voiceTotalHavebuyTv = null;
        target.voiceTotalExpertTv = null;
        target.voiceTotalAuditionIv = null;
        target.voiceTotalPriceTv = null;
        target.voiceTotalOldPriceTv = null;
        target.voiceTotalBuyAllTv = null;
        target.viewPagerIndicator = null;
        target.viewPager = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        auditionView.setOnClickListener(null);
        auditionView = null;
        buyAllView.setOnClickListener(null);
        buyAllView = null;

        this.target = null;
    }
}
