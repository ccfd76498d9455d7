package com.base.movie.view.activity;

import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.AdsTypeInfo;
import com.base.movie.net.bean.BaiduCard;
import com.base.movie.net.bean.ConfigResult;
import com.base.movie.net.bean.TaoBaoActivityResult;

import io.reactivex.Observable;

/**
 * ApiService on the ConfigApi endpoints, signed like the other sources.
 */
public class ApiRemoteSource extends BaseRemoteSource implements ApiService {
    private ConfigApi configApi;

    public ApiRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        configApi = retrofit.create(ConfigApi.class);
    }

    @Override
    public Observable<ConfigResult> getVersion(int isStart) {
        AppContext app = AppContext.getInstance();
        long timestamp = System.currentTimeMillis();
        return configApi.getConfig("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(app), AppPackageUtils.getChannel(app), timestamp,
                app.getPackageName(), AppPackageUtils.getVersionCode(app), isStart, sign(timestamp))
                .map(content -> GsonUtils.fromJson(content, ConfigResult.class));
    }

    @Override
    public Observable<AdsTypeInfo> getAdsInfo(String url) {
        return configApi.getAdsInfo(url);
    }

    @Override
    public Observable<BaiduCard> getCards() {
        long timestamp = System.currentTimeMillis();
        return configApi.getBaiduCard("Android", String.valueOf(Build.VERSION.SDK_INT),
                AppPackageUtils.getVersionName(AppContext.getInstance()), timestamp, sign(timestamp));
    }

    @Override
    public Observable<TaoBaoActivityResult> getRecommendList() {
        return configApi.getTaoBaoActivity();
    }
}
