/*
 * A two-button confirm dialog with an optional title and a body text held in count. Callers set
 * texts, colours and body style through the setters, which only store values. show() creates the
 * views on first use, and updateViews then applies every stored value, so a setter called after
 * show takes effect on the next show. setLeftGone is the exception and changes the views at once.
 * Button clicks go to the SelectCallback when one is set, otherwise they only dismiss, and back
 * presses can be blocked.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gj.eye.patient.R;

public class DialogFunctionSelect extends Dialog {

    @BindView(R.id.select_title_tv)
    TextView selectTitleTv;
    @BindView(R.id.select_count_tv)
    TextView selectCountTv;
    @BindView(R.id.select_left_tv)
    TextView selectLeftTv;
    @BindView(R.id.select_right_tv)
    TextView selectRightTv;
    @BindView(R.id.temp)
    View temp;

    private String title;
    private String count;
    private String leftText;
    private String rightText;
    /**
     * Opaque ARGB text colours for the left and right buttons, used until setButtonColors replaces
     * them.
     */
    private int leftColor = 0xff999999;
    private int rightColor = 0xff0aace9;

    private int countColor = Color.BLACK;
    private int countGravity = Gravity.CENTER;
    /**
     * Body text size in sp, the unit that TextView.setTextSize(float) uses; the default is 15.
     */
    private int countSize = 15;
    /**
     * Only onBackPressed reads this; it is separate from Dialog's own cancelable setting.
     */
    private boolean cancelable = true;

    private SelectCallback listener;

    public DialogFunctionSelect(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_function_select);
        ButterKnife.bind(this);
    }

    /**
     * Takes string resource ids and resolves them at once with the dialog's context, so each id
     * must exist or getString throws.
     */
    public void setTextResources(int title, int count, int leftText, int rightText) {
        Context c = getContext();
        this.title = c.getString(title);
        this.count = c.getString(count);
        this.leftText = c.getString(leftText);
        this.rightText = c.getString(rightText);
    }

    public void setTexts(String title, String count, String leftText, String rightText) {
        this.title = title;
        this.count = count;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * count is left as it was, so an earlier body text stays.
     */
    public void setTitleAndButtons(String title, String leftText, String rightText) {
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void setCountGravity(int gravity) {
        this.countGravity = gravity;
    }

    /**
     * Sets colour, gravity and size together; each single setter below changes just one of them.
     */
    public void setCountStyle(int color, int gravity, int size) {
        this.countColor = color;
        this.countGravity = gravity;
        this.countSize = size;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
    }

    public void setCountText(String text) {
        this.count = text;
    }

    public void setButtonColors(int leftColor, int rightColor) {
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }

    /**
     * Runs on every show, after super.show has created and bound the views. A null or empty title
     * hides the title view, while count is applied as given. Example: setTexts("", "Delete?",
     * "No", "Yes") shows no title. The body appears in black, centred, at 15 sp, and the buttons
     * use the default colours.
     */
    private void updateViews() {
        selectTitleTv.setText(title);
        int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        selectTitleTv.setVisibility(visibility);

        selectCountTv.setText(count);
        selectCountTv.setTextColor(countColor);
        selectCountTv.setTextSize(countSize);
        selectCountTv.setGravity(countGravity);

        selectLeftTv.setText(leftText);
        selectLeftTv.setTextColor(leftColor);

        selectRightTv.setText(rightText);
        selectRightTv.setTextColor(rightColor);
    }

    /**
     * This changes visibility directly, so it needs the views bound by the first show. temp is
     * hidden or shown together with the left button.
     */
    public void setLeftGone(boolean gone) {
        if (gone) {
            selectLeftTv.setVisibility(View.GONE);
            temp.setVisibility(View.GONE);
        } else {
            selectLeftTv.setVisibility(View.VISIBLE);
            temp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        updateViews();
    }

    @OnClick({R.id.select_left_tv, R.id.select_right_tv})
    public void onClick(View view) {
        // When a listener is set, neither button dismisses the dialog; the callback decides what
        // happens.
        switch (view.getId()) {
            case R.id.select_left_tv:
                if (listener != null) listener.onSelect();
                else dismiss();
                break;
            case R.id.select_right_tv:
                if (listener != null) listener.onConfirm();
                else dismiss();
                break;
        }
    }

    public void setBackEnabled(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public void onBackPressed() {
        // After setBackEnabled(false), back presses are swallowed and the dialog stays open.
        if (!cancelable) return;
        super.onBackPressed();
    }

    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }
}
