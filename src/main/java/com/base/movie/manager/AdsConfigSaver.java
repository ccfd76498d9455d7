/*
 * Receives the ads configuration response from an RxJava stream. When the code is 1 and data is
 * present, it turns the data into JSON with the app's Gson and stores it as a Volley disk cache
 * entry named fileName. The entry goes in the ads_control folder under the app's files directory.
 * Errors and the other stream callbacks are ignored.
 */
package com.base.movie.manager;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.base.movie.AppContext;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.AdsTypeInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

class AdsConfigSaver implements Observer<AdsTypeInfo> {
    final NativeAdLoader loader;
    final Context context;
    final String fileName;

    AdsConfigSaver(NativeAdLoader loader, Context context, String fileName) {
        this.loader = loader;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void onNext(AdsTypeInfo adsTypeInfo) {
        saveAdsConfig(adsTypeInfo);

    }

    public void saveAdsConfig(AdsTypeInfo adsTypeInfo) {
        // Code 1 is the only accepted success code. Any other code, a null response or null data
        // writes nothing and leaves the earlier cached entry in place.
        if (adsTypeInfo == null || adsTypeInfo.getCode() != 1) return;

        AdsInfo adsInfo = adsTypeInfo.getData();
        if (adsInfo == null) return;

        String json = AppContext.getInstance().getGson().toJson(adsInfo);

        // Wraps the JSON bytes in a built response with no headers, so Volley builds a cache entry
        // whose data is those bytes.
        Cache.Entry entry =
                HttpHeaderParser.parseCacheHeaders(new NetworkResponse(json.getBytes()));

        // A new cache object is built on each save; initialize scans the existing folder before
        // put writes the entry.
        DiskBasedCache cache = new DiskBasedCache(new File(context.getFilesDir(), "ads_control"));
        cache.initialize();
        cache.put(fileName, entry);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
