/*
 * Null-tolerant emptiness check: a null list counts as empty.
 */
package com.app.utiles.other;

import java.util.List;

public class ListUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
