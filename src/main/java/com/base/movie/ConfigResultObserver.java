/*
 * Takes a config response from an RxJava stream and, when it reports success, stores its config
 * info in two places: as JSON in the app's Volley cache under a fixed key, and through
 * AppContext.saveStartInfo. Stream errors go to ErrorReporter, and subscribe and completion do
 * nothing.
 */
package com.base.movie;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.base.movie.net.bean.ConfigResult;
import com.base.movie.view.activity.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ConfigResultObserver implements Observer {
    final AppContext context;

    ConfigResultObserver(AppContext context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a ConfigResult, and any other type fails this cast.
        ConfigResult configResult = (ConfigResult) o;
        saveConfig(configResult);
    }


    public void saveConfig(ConfigResult o) {
        // Only a non-null result with code 1 and non-null config info is stored. Anything else is
        // dropped without a report.
        if (o != null && o.getCode() == 1 && o.getConfigInfo() != null) {
            Cache.Entry cache2 = HttpHeaderParser.parseCacheHeaders(new NetworkResponse(AppContext.getInstance().getGson().toJson(o.getConfigInfo()).getBytes()));
            AppContext.getInstance().getVolleyCache().put("cache_config_info", cache2);
            AppContext.saveStartInfo(context, o.getConfigInfo());
        }


    }

    @Override
    public void onError(Throwable e) {

        ErrorReporter.report(e);

    }

    @Override
    public void onComplete() {

    }
}
