package com.base.movie.view.activity;

import com.base.movie.HostConfig;

import io.reactivex.Observable;

/**
 * StringQueryApi on IpApi: the key is an IP address and the value its operator code. IpApi names
 * a full URL, so there is no host to fall back to.
 */
public class StringQueryRemoteSource extends BaseRemoteSource implements StringQueryApi {
    private IpApi ipApi;

    public StringQueryRemoteSource() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        ipApi = retrofit.create(IpApi.class);
    }

    @Override
    public Observable getByKey(String key) {
        if (NetworkUtils2.isNoNetwork()) return emptyObservable();
        return ipApi.getIpInfo(key).map(info -> info.getData().getIsp_id());
    }
}
