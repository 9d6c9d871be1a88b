/*
 * Holds one permission name constant in nested class permission.
 */
package com.app.ui.activity;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String patient="getui.permission.GetuiService.com.gj.eye.patient";
    }
}
