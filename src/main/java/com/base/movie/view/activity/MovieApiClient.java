/*
 * Requests video descriptions, play and detail data, download links and subject pages from a
 * remote host through a Retrofit service, parsing each JSON response with Gson into a result bean.
 * Each method returns an empty observable when there is no network. Otherwise it gathers app and
 * device details, usually with a timestamp-based MD5 signature, and calls the service. If the call
 * fails with an HTTP error other than 200 or 301 while the shared HostConfig host is not the
 * alternate host, the host is switched globally and the same call is repeated through a new
 * client. Any other error reaches the subscriber unchanged.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.manager.StutterDetector;
import com.base.movie.manager.TestDownloadRunner;
import com.base.movie.net.bean.DownResult;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.VPlayResult;
import com.base.movie.net.bean.VideoDesResult;
import com.base.movie.net.bean.subject.SjList;

import io.reactivex.Observable;
import retrofit2.HttpException;

public class MovieApiClient extends BaseRemoteSource implements MovieApi {
    /**
     * Retrofit proxy for VideoApi; every request in this class goes through it.
     */
    private VideoApi service;

    public MovieApiClient() {
        super(HostConfig.baseUrl);
        setAttachLocation(true);
        // retrofit is set up by the base constructor from baseUrl, so the service can only be
        // created after super has run.
        service = retrofit.create(VideoApi.class);
    }

    @Override
    public Observable<VideoDesResult> getVideoDescription(String videoId, String episode) {
        // With no network the service is never called and the base class's empty observable is
        // returned instead.
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The signature is the MD5 of the sign key + "ab" + (time + 934) in decimal; for a time of
        // 1700000000000 the suffix is "1700000000934". The same time is also sent as its own
        // field, so both must come from this single reading.
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String carrierCode = DeviceUtils.getCarrierCode();
        // IP type comes from a stored integer preference, with 5002 used when nothing is stored.
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        // Arguments are positional, so their order has to match the VideoApi method exactly; the
        // same currentTimeMillis is used both as the time field and inside md5.
        return this.service.getSourceVideoInfo("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, episode, carrierCode, md5, uniqueDeviceId, model, simStatus, ipType)
                .map(response -> GsonUtils.fromJson(response, VideoDesResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    // On an HTTP error, switch once to the backup host and retry there.
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        // Switching happens only while host differs from hostAlt and the status is
                        // not 200 or 301; e.g. a 404 from the primary host triggers the switch and
                        // a retry, but a 404 once host already equals hostAlt falls through to the
                        // error.
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            // A new client is built rather than reusing this.service, and the
                            // whole call runs again with a fresh timestamp and signature.
                            return new MovieApiClient().getVideoDescription(videoId, episode);
                        }
                    }
                    // Non-HTTP failures, such as an IO error or a Gson exception thrown in map
                    // above, are not HttpException and pass through as errors.
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<MovieResult> getMovieDetail(String videoId, String episode) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String downloadInfoJson = TestDownloadRunner.getDownloadInfoJson();
        String collectStutteringChannels = StutterDetector.collectStutteringChannels();
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        // The trailing 0 is what separates this call from getMovieSearch, which sends 1 to the
        // same getParsePlayVideo endpoint.
        return this.service.getParsePlayVideo("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, simStatus, uniqueDeviceId, model, episode, downloadInfoJson, collectStutteringChannels, carrierCode, md5, ipType, 0)
                .map(response -> GsonUtils.fromJson(response, MovieResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            return new MovieApiClient().getMovieDetail(videoId, episode);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<MovieResult> getMovieRecommend(String videoId, String episode) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String downloadInfoJson = TestDownloadRunner.getDownloadInfoJson();
        String collectStutteringChannels = StutterDetector.collectStutteringChannels();
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        return this.service.playVideo("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, simStatus, uniqueDeviceId, model, episode, downloadInfoJson, collectStutteringChannels, carrierCode, md5, ipType, 0)
                .map(response -> GsonUtils.fromJson(response, MovieResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            return new MovieApiClient().getMovieRecommend(videoId, episode);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<MovieResult> getMovieSearch(String videoId, String episode) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String downloadInfoJson = TestDownloadRunner.getDownloadInfoJson();
        String collectStutteringChannels = StutterDetector.collectStutteringChannels();
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        return this.service.getParsePlayVideo("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, simStatus, uniqueDeviceId, model, episode, downloadInfoJson, collectStutteringChannels, carrierCode, md5, ipType, 1)
                .map(response -> GsonUtils.fromJson(response, MovieResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            return new MovieApiClient().getMovieSearch(videoId, episode);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<VPlayResult> getVideoPlay(String videoId) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        return this.service.getTvSeries("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, carrierCode, md5, uniqueDeviceId, model, simStatus, ipType)
                .map(response -> GsonUtils.fromJson(response, VPlayResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            return new MovieApiClient().getVideoPlay(videoId);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<MovieResult> getMovieList(String videoId, String episode, int channel) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        // The channel (fromindex) goes between model and carrierCode in the argument list.
        return this.service.getPlayInfo("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, currentTimeMillis, videoId, episode, simStatus, uniqueDeviceId, model, channel, carrierCode, md5, ipType)
                .map(response -> GsonUtils.fromJson(response, MovieResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            // The retry passes the same channel, so the repeated request matches
                            // the failed one.
                            return new MovieApiClient().getMovieList(videoId, episode, channel);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<DownResult> getDownloadUrl(String videoId, String episode) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        String versionName = AppPackageUtils.getVersionName(AppContext.getInstance());
        String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String model = DeviceUtils.getModel();
        int simStatus = DeviceUtils.getSimStatus(AppContext.getInstance());
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        return this.service.downVideo(videoId, episode, versionName, uniqueDeviceId, model, simStatus, ipType)
                .map(response -> GsonUtils.fromJson(response, DownResult.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            return new MovieApiClient().getDownloadUrl(videoId, episode);
                        }
                    }
                    return Observable.error(e);
                }));
    }

    @Override
    public Observable<SjList> getSubjectPage(Context context, String genres, String area, String time, int cid, int page) {
        if (NetworkUtils2.isNoNetwork()) {
            return emptyObservable();
        }
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppPackageUtils.getVersionCode(context));
        long currentTimeMillis = System.currentTimeMillis();
        String md5 = Md5Utils.md5(NonceUtils.getSignKey() + "ab" + String.valueOf(934 + currentTimeMillis));
        String carrierCode = DeviceUtils.getCarrierCode();
        int ipType = AppContext.getInt2("sp_key_ip_typepro", 5002);
        // 0L fills the slot after the timestamp, and the filter values and page number are passed
        // through as given.
        return this.service.getSourceVideoList("Android", sdkVersion, versionCode, currentTimeMillis, 0L, md5, genres, area, time, cid, page, carrierCode, ipType)
                .map(response -> GsonUtils.fromJson(response, SjList.class))
                .compose(observable -> observable.onErrorResumeNext(e -> {
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (!HostConfig.host.equals(HostConfig.hostAlt) && code != 200 && code != 301) {
                            HostConfig.setHost(HostConfig.hostAlt);
                            // The context is captured by the lambda and reused for the retried
                            // request.
                            return new MovieApiClient().getSubjectPage(context, genres, area, time, cid, page);
                        }
                    }
                    return Observable.error(e);
                }));
    }
}
