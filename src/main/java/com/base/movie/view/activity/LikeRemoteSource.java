/*
 * Loads the like result from ChannelApi against HostConfig.tgUrl and signs each call with a token
 * built from the app channel and the current time in seconds. Offline it returns an empty
 * observable. On an HTTP error it switches HostConfig to hostAlt and repeats the call on a new
 * instance.
 */
package com.base.movie.view.activity;

import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.LikeResult;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class LikeRemoteSource extends BaseRemoteSource implements LikeDataSource {

    private ChannelApi likeApi;

    public LikeRemoteSource() {
        super(HostConfig.tgUrl);
        setAttachLocation(true);
        // Built from the retrofit field that the super constructor fills, after the interceptor
        // flag is set.
        likeApi = retrofit.create(ChannelApi.class);
    }

    @Override
    public Observable<LikeResult> fetchLike(boolean cleanCache) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String timeStr = String.valueOf(System.currentTimeMillis() / 1000);
        String channel = AppPackageUtils.getChannel(AppContext.getInstance());
        String channelHas = Md5Utils.md5(channel);
        String versionCode = AppPackageUtils.getVersionName(AppContext.getInstance());
        // The token input is the uppercased MD5 of the channel, then the seconds string, then a
        // fixed literal, and the whole string is hashed again. At time 1000 it reads uppercased
        // hash + "1000" + literal.
        String sigStr = channelHas.toUpperCase() + timeStr + "SIGN_SECRET_PLACEHOLDER";
        sigStr = Md5Utils.md5(sigStr);
        // There is no map step: the value the API emits is returned as is.
        return likeApi
                .getChannelPageInfo(channel, timeStr, sigStr, "Android", String.valueOf(Build.VERSION.SDK_INT), versionCode)
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            if (throwable instanceof HttpException) {
                                                int code = ((HttpException) throwable).code();
                                                // on a failing response, switch to the alternate host once and retry
                                                if (!HostConfig.host.equals(HostConfig.hostAlt)
                                                        && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    // The new instance takes a new time and token; once
                                                    // host equals hostAlt, a further failure goes to
                                                    // Observable.error.
                                                    return new LikeRemoteSource().fetchLike(cleanCache);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }
}
