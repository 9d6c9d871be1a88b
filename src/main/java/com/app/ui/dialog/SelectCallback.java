/*
 * Callback with select, confirm and dismiss hooks, each taking string varargs.
 */
package com.app.ui.dialog;

public interface SelectCallback
{
    void onSelect(String... args);
    
    void onConfirm(String... args);
    
    void onDismiss(String... args);
}
