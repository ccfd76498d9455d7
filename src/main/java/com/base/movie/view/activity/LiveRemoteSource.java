package com.base.movie.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.base.movie.HostConfig;
import com.base.movie.net.bean.live.LiveResult;
import com.base.movie.net.bean.live.LiveVideo;

import io.reactivex.Observable;

/**
 * LiveApi on the LiveApi2 endpoints at HostConfig.liveUrl, signed like the other sources. The
 * answers are plain JSON beans.
 */
public class LiveRemoteSource extends BaseRemoteSource implements LiveApi {
    private LiveApi2 liveApi;

    public LiveRemoteSource() {
        super(HostConfig.liveUrl);
        setAttachLocation(true);
        liveApi = retrofit.create(LiveApi2.class);
    }

    @Override
    public Observable<LiveResult> getLiveList(Activity activity) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(liveApi.getPiaohuaIndex("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(activity), timestamp, 0L, sign(timestamp)),
                () -> new LiveRemoteSource().getLiveList(activity));
    }

    @Override
    public Observable<LiveVideo> getPlayUrl(Context context, String id) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(liveApi.getPlayUrl("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(context), timestamp, 0L, id, DeviceUtils.getCarrierCode(),
                sign(timestamp)),
                () -> new LiveRemoteSource().getPlayUrl(context, id));
    }
}
