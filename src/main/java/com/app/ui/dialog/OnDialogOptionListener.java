/*
 * Callback for a dialog's left, right or other option, carrying string values.
 */
package com.app.ui.dialog;

/**
 * 对话框选项点击接口<br/>
 */
public interface OnDialogOptionListener {

    void onDialogLeftClick(String... value);

    void onDialogRightClick(String... value);

    void onDialogOtherClick(String... value);
}
