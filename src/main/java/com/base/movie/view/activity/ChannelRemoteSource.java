/*
 * Loads tab, card, channel and like data through NavigationApi and starts one asynchronous lookup
 * on the shared OkHttp client. Each fetch method returns an empty observable when the network is
 * unavailable. Otherwise it sends the platform, SDK level, app version, a fresh timestamp, a
 * carrier code and an MD5 token, then maps each response with GsonUtils.fromJson into a bean. On
 * an HTTP error it switches HostConfig to hostAlt once and repeats the same call on a new
 * instance. Requests pass through the CityParamInterceptor installed by the base class, and the
 * constructor turns on its form-encryption path.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.CardBean;
import com.base.movie.net.bean.LikeResult;
import com.base.movie.net.bean.TabBean;
import com.base.movie.net.bean.channel.CResult;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Request;
import retrofit2.HttpException;

public class ChannelRemoteSource extends BaseRemoteSource implements ChannelDataSource {

    /**
     * Created from the retrofit field that initRetrofit fills in the super constructor, so it can
     * only be built after super returns.
     */
    private NavigationApi channelApi;

    public ChannelRemoteSource() {
        super(HostConfig.baseUrl);
        // Takes effect even though the client is already built, because the interceptor reads the
        // flag on each request.
        setAttachLocation(true);
        channelApi = retrofit.create(NavigationApi.class);
    }

    @Override
    public Observable<TabBean> fetchTabs(Context context) {
        // Offline callers get an observable that never emits, errors or completes, rather than an
        // error.
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppPackageUtils.getVersionCode(context));
        // Milliseconds, used both as the time argument and in the token.
        long timeLong = System.currentTimeMillis();

        String signKey = NonceUtils.getSignKey();
        // Token input is key + "ab" + (time + 934), e.g. key "x" at time 1000 gives "xab1934",
        // which is then hashed with MD5.
        String sign = signKey + "ab" + (timeLong + 934);
        // The result equals BaseRemoteSource.sign(timeLong); the card, column and channel list
        // calls build the same form.
        sign = Md5Utils.md5(sign);

        // Carrier code from DeviceUtils, sent with every call in this class.
        String operator = DeviceUtils.getCarrierCode();
        // A fresh timestamp is taken per call, so a retry sends a new token.
        return channelApi
                .getNavigationHeader("Android", sdk, version, timeLong, 0L, operator, sign)
                .map(
                        content -> {
                            // The response is turned into a TabBean before the error handling
                            // below is applied.
                            TabBean bean = GsonUtils.fromJson(content, TabBean.class);
                            return bean;
                        })
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            // Inline form of BaseRemoteSource.withHostFallback.
                                            // For example, a 500 while host differs from hostAlt
                                            // switches the host and runs fetchTabs again; a second
                                            // failure finds host equal to hostAlt and is passed on
                                            // as the error.
                                            if (throwable instanceof HttpException) {
                                                int code =
                                                        ((HttpException) throwable)
                                                                .code();
                                                if (!HostConfig.host.equals(HostConfig.hostAlt)
                                                        && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    // The new instance is constructed after setHost, so
                                                    // its Retrofit is built from HostConfig.baseUrl as
                                                    // it reads at that moment, and it takes a new
                                                    // timestamp.
                                                    return new ChannelRemoteSource().fetchTabs(context);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }

    @Override
    public Observable<CardBean> fetchCards(Context context, int cid, long lastTs) {
        // Same offline rule as fetchTabs: no item and no terminal event.
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppPackageUtils.getVersionCode(context));
        long timeLong = System.currentTimeMillis();

        String signKey = NonceUtils.getSignKey();
        String sign = signKey + "ab" + (timeLong + 934);
        sign = Md5Utils.md5(sign);

        String operator = DeviceUtils.getCarrierCode();
        // cid goes right after the millisecond timestamp; the platform string here is lowercase
        // "android", unlike fetchTabs.
        return channelApi
                .getNavigationTab("android", sdk, version, timeLong, cid, 0L, operator, sign)
                .map(
                        content -> {
                            // Parsed into the same CardBean type that fetchCardsByKey returns.
                            CardBean bean = GsonUtils.fromJson(content, CardBean.class);
                            return bean;
                        })
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            // Only HttpException triggers the switch; other errors
                                            // fall through to Observable.error.
                                            if (throwable instanceof HttpException) {
                                                int code =
                                                        ((HttpException) throwable)
                                                                .code();
                                                if (!HostConfig.host.equals(HostConfig.hostAlt) && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    // Same host fallback as fetchTabs, repeated with the
                                                    // same cid and lastTs.
                                                    return new ChannelRemoteSource()
                                                            .fetchCards(context, cid, lastTs);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }

    @Override
    public Observable<CardBean> fetchCardsByKey(Context context, String column) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppPackageUtils.getVersionCode(context));
        long timeLong = System.currentTimeMillis();

        String signKey = NonceUtils.getSignKey();
        String sign = signKey + "ab" + (timeLong + 934);
        sign = Md5Utils.md5(sign);

        String operator = DeviceUtils.getCarrierCode();
        // column is sent as the last argument of getColumn.
        return channelApi
                .getColumn("android", sdk, version, timeLong, 0L, operator, sign, column)
                .map(
                        content -> {
                            // Same mapping as fetchCards, so both card calls return the same bean
                            // shape.
                            CardBean bean = GsonUtils.fromJson(content, CardBean.class);
                            return bean;
                        })
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            if (throwable instanceof HttpException) {
                                                int code =
                                                        ((HttpException) throwable)
                                                                .code();
                                                // The retry uses the same column, so the repeated
                                                // call asks for the same data on the other host.
                                                if (!HostConfig.host.equals(HostConfig.hostAlt) && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    return new ChannelRemoteSource()
                                                            .fetchCardsByKey(context, column);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }

    @Override
    public Observable<CResult> fetchChannelList(Context context) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppPackageUtils.getVersionCode(context));
        long timeLong = System.currentTimeMillis();

        String signKey = NonceUtils.getSignKey();
        String sign = signKey + "ab" + (timeLong + 934);
        sign = Md5Utils.md5(sign);

        String operator = DeviceUtils.getCarrierCode();
        return channelApi
                .getApplanmu("android", sdk, version, timeLong, 0L, operator, sign)
                .map(
                        content -> {
                            // Parsed into CResult, the same type that fetchChannelDetail returns.
                            CResult bean = GsonUtils.fromJson(content, CResult.class);
                            return bean;
                        })
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            if (throwable instanceof HttpException) {
                                                int code =
                                                        ((HttpException) throwable)
                                                                .code();
                                                if (!HostConfig.host.equals(HostConfig.hostAlt) && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    // The repeated call goes through a fresh instance,
                                                    // so it gets a new timestamp and token.
                                                    return new ChannelRemoteSource().fetchChannelList(context);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }

    @Override
    public Observable<CResult> fetchChannelDetail(Context context) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppPackageUtils.getVersionCode(context));
        long timeLong = System.currentTimeMillis();
        String signKey = NonceUtils.getSignKey();
        // This token is built differently: the time followed by the sign key, with no "ab" or offset,
        // e.g. 1000 and "x" give "1000x".
        String sign = timeLong + signKey;
        sign = Md5Utils.md5(sign);
        String operator = DeviceUtils.getCarrierCode();
        return channelApi
                .getSubtvip("android", sdk, version, timeLong, 0L, operator, sign)
                .map(content -> GsonUtils.fromJson(content, CResult.class))
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            // Same one-time host switch as the other fetch
                                            // methods; it does not depend on the token form used
                                            // above.
                                            if (throwable instanceof HttpException) {
                                                int code = ((HttpException) throwable).code();
                                                if (!HostConfig.host.equals(HostConfig.hostAlt) && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    return new ChannelRemoteSource()
                                                            .fetchChannelDetail(context);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }

    @Override
    public void fetchConfig(Context context) {
        // Offline the method returns at once and CityJsCallback never runs.
        if (NetworkUtils2.isNetworkUnavailable()) return;
        try {
            // A plain request built without Retrofit, so no converter or call adapter is involved.
            Request request = new Request.Builder().url(HostConfig.ipLookupUrl).build();
            // httpClient is the static client from the most recently constructed BaseRemoteSource,
            // so this request goes through that instance's CityParamInterceptor and its
            // attachLocation setting.
            Call call = httpClient.newCall(request);
            // enqueue returns right away and the response is handled later by CityJsCallback; the
            // catch below sees only errors raised while building or queuing the call.
            call.enqueue(new CityJsCallback(this));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public Observable<LikeResult> fetchLike(boolean cleanCache) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();

        // Seconds here, both in the token and in the time argument, e.g. 1000 gives the token
        // input sign key + "ab1934".
        long timeLong = System.currentTimeMillis() / 1000;
        // Version name here, where the methods above send the version code.
        String versionCode = AppPackageUtils.getVersionName(AppContext.getInstance());
        String sigStr = NonceUtils.getSignKey() + "ab" + (timeLong + 934);
        sigStr = Md5Utils.md5(sigStr);
        String operator = DeviceUtils.getCarrierCode();
        // The argument order differs from the other calls: time string, token, platform, SDK
        // level, version name, carrier.
        return channelApi
                .getRandomTopicVideo(String.valueOf(timeLong), sigStr, "Android", String.valueOf(Build.VERSION.SDK_INT), versionCode, operator)
                .map(content -> GsonUtils.fromJson(content, LikeResult.class))
                .compose(
                        upstream ->
                                upstream.onErrorResumeNext(
                                        throwable -> {
                                            if (throwable instanceof HttpException) {
                                                int code = ((HttpException) throwable).code();
                                                if (!HostConfig.host.equals(HostConfig.hostAlt) && (code != 200 && code != 301)) {
                                                    HostConfig.setHost(HostConfig.hostAlt);
                                                    // Retries once on a new instance; its token uses a
                                                    // new time in seconds.
                                                    return new ChannelRemoteSource().fetchLike(cleanCache);
                                                }
                                            }
                                            return Observable.error(throwable);
                                        }));
    }
}
