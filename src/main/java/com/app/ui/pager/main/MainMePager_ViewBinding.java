/*
 * Connects a MainMePager to its view tree. The constructor fills five view fields of the target
 * and gives each id in CLICK_IDS its own debounced listener, which forwards the tapped view to
 * target.onClick so one switch on the view id handles every entry. unbind undoes both steps and
 * then clears target. The constructor must run before the pager touches those fields. A second
 * unbind throws IllegalStateException.
 */
package com.app.ui.pager.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class MainMePager_ViewBinding<T extends MainMePager> implements Unbinder {
    /**
     * Holds the target until unbind; null afterwards is what marks this binding as already
     * cleared.
     */
    protected T target;

    /**
     * the views of MainMePager's @OnClick, whose raw numbers are pinned in res/values/public.xml,
     * and pat_account_tv, which its switch opens AccountActivity on and which the numbers leave out
     * (the only way to change the password or the bound phone)
     */
    private static final int[] CLICK_IDS = {R.id.contact_service_tv, R.id.me_login_out, R.id.pat_account_tv, R.id.pat_consult_rl,
            R.id.pat_havebuy_rl, R.id.pat_head_pic_iv, R.id.pat_nickname_tv, R.id.pat_plus_rl, R.id.pat_record_tv,
            R.id.pat_register_tv, R.id.pat_visiting_tv, R.id.pat_wallett_tv, R.id.sys_about_tv, R.id.sys_version_rl};

    /**
     * Parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i], so unbind can detach
     * every listener without looking the views up again.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public MainMePager_ViewBinding(final T target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws when the id is missing from source or the view has
        // the wrong class; the quoted text only names the field in that error.
        target.patHeadPicIv = Utils.findRequiredViewAsType(source, R.id.pat_head_pic_iv, "field 'patHeadPicIv'", ImageView.class);
        target.patNicknameTv = Utils.findRequiredViewAsType(source, R.id.pat_nickname_tv, "field 'patNicknameTv'", TextView.class);
        target.sysVersionTv = Utils.findRequiredViewAsType(source, R.id.sys_version_tv, "field 'sysVersionTv'", TextView.class);
        target.consultSizeTv = Utils.findRequiredViewAsType(source, R.id.consult_size_tv, "field 'consultSizeTv'", TextView.class);
        target.plusSizeTv = Utils.findRequiredViewAsType(source, R.id.plus_size_tv, "field 'plusSizeTv'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag across its instances, so after one of
        // these views handles a click, further clicks on any of them are dropped until the main
        // thread runs its next posted message.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.patHeadPicIv = null;
        target.patNicknameTv = null;
        target.sysVersionTv = null;
        target.consultSizeTv = null;
        target.plusSizeTv = null;
        // Listeners are removed before the references are dropped, because the views can outlive
        // this binding and would otherwise still call into the old pager.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }

        this.target = null;
    }
}
