/*
 * Search lookups that take an Android Context: default search and query results come back as
 * SResult, and keyword suggestions as SKeys.
 */
package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.net.bean.search.SKeys;
import com.base.movie.net.bean.search.SResult;

import io.reactivex.Observable;

public interface SearchApi {

    Observable<SResult> getDefaultSearch(Context context);

    Observable<SResult> searchResults(Context context, String query);

    Observable<SKeys> getSearchKeys(Context context , String keyword);
}
