/*
 * Null-safe emptiness test: null and size zero both count as empty.
 */
package com.base.movie.view.activity;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.size() == 0);
    }
}
