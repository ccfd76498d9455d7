/*
 * One lookup by string key; it returns an untyped Observable, so the item type is unchecked.
 */
package com.base.movie.view.activity;

import io.reactivex.Observable;

public interface StringQueryApi {

    Observable getByKey(String key);
}
