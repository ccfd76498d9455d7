package com.base.movie.view.activity;

import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.RankCardResult;
import com.base.movie.net.bean.RankVideosResult;

import io.reactivex.Observable;

/**
 * RankApi on the RankApi2 endpoints, signed like the other sources. getRankVideos sends what its
 * caller passes: the card's wcId, the page and the filter id.
 */
public class RankRemoteSource extends BaseRemoteSource implements RankApi {
    private RankApi2 rankApi;

    public RankRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        rankApi = retrofit.create(RankApi2.class);
    }

    @Override
    public Observable<RankVideosResult> getRankVideos(int rankType, int page, int filterId) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(rankApi.getRankVideos("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp),
                rankType, page, filterId)
                .map(content -> GsonUtils.fromJson(content, RankVideosResult.class)),
                () -> new RankRemoteSource().getRankVideos(rankType, page, filterId));
    }

    @Override
    public Observable<RankCardResult> getRankCard(int type) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        long timestamp = System.currentTimeMillis();
        return withHostFallback(rankApi.getRankCard("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp), type)
                .map(content -> GsonUtils.fromJson(content, RankCardResult.class)),
                () -> new RankRemoteSource().getRankCard(type));
    }
}
