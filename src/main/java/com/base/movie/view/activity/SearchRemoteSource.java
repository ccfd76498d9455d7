package com.base.movie.view.activity;

import android.content.Context;
import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.search.SKeys;
import com.base.movie.net.bean.search.SResult;

import io.reactivex.Observable;

/**
 * SearchApi on the SearchListApi endpoints, signed like the other sources. Offline it returns an
 * empty observable; on an HTTP error other than 200 or 301 it switches to hostAlt once and repeats
 * the call on a fresh instance.
 */
public class SearchRemoteSource extends BaseRemoteSource implements SearchApi {
    private SearchListApi searchListApi;

    public SearchRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        searchListApi = retrofit.create(SearchListApi.class);
    }

    @Override
    public Observable<SResult> getDefaultSearch(Context context) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(searchListApi.getSearchDefault("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, 0L, DeviceUtils.getCarrierCode(),
                sign(timestamp), DeviceUtils.getUniqueDeviceId(AppContext.getInstance()), DeviceUtils.getModel(),
                DeviceUtils.getSimStatus(AppContext.getInstance()))
                .map(content -> GsonUtils.fromJson(content, SResult.class)),
                () -> new SearchRemoteSource().getDefaultSearch(context));
    }

    @Override
    public Observable<SResult> searchResults(Context context, String query) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(searchListApi.getSearchList("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp,
                DeviceUtils.getSimStatus(AppContext.getInstance()), DeviceUtils.getUniqueDeviceId(AppContext.getInstance()),
                DeviceUtils.getModel(), 0L, DeviceUtils.getCarrierCode(), sign(timestamp), query)
                .map(content -> GsonUtils.fromJson(content, SResult.class)),
                () -> new SearchRemoteSource().searchResults(context, query));
    }

    @Override
    public Observable<SKeys> getSearchKeys(Context context, String keyword) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(searchListApi.getSearchSuggestion("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, 0L, DeviceUtils.getCarrierCode(),
                sign(timestamp), keyword, DeviceUtils.getUniqueDeviceId(AppContext.getInstance()), DeviceUtils.getModel(),
                DeviceUtils.getSimStatus(AppContext.getInstance()))
                .map(content -> GsonUtils.fromJson(content, SKeys.class)),
                () -> new SearchRemoteSource().getSearchKeys(context, keyword));
    }
}
