/*
 * Holds the outcome of a push: the screen class to open and the tags to send.
 */
package com.app.ui.getui;

import com.app.ui.tag.TypeTag;

import java.util.ArrayList;
import java.util.List;

public class RefreshTarget {
    public String title;
    public List<TypeTag> items = new ArrayList<TypeTag>();
    public Class<?> targetClass;
}
