/*
 * Implements AdApi against the ad server through the AdApi2 calls. Every method first checks
 * NetworkUtils2 and skips the request when no network is available. loadAd hands back a signed
 * request as an Observable for the caller to subscribe to. reportPv and reportClick subscribe on
 * Schedulers.io() themselves. loadAd and reportPv share a fallback: an HttpException with a code
 * other than 200 or 301 switches HostConfig to hostAlt and repeats the call through a new
 * AdPresenter.
 */
package com.base.movie.view.activity;

import android.os.Build;

import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

public class AdPresenter extends BaseRemoteSource implements AdApi {
    /**
     * Created once in the constructor from the inherited retrofit; the AdApi2 paths are relative,
     * so they resolve against that retrofit's base URL.
     */
    private AdApi2 adApi;

    public AdPresenter() {
        super(HostConfig.adServerUrl);
        setAttachLocation(true);
        adApi = retrofit.create(AdApi2.class);
    }

    @Override
    public Observable<PhAdResult> loadAd(String id, final int index) {
        // With no network this returns emptyObservable() and does no signing and no request.
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();
        long now = System.currentTimeMillis();
        final String nowSecond = String.valueOf(now / 1000);
        String key = "SIGN_SECRET_PLACEHOLDER";
        // Md5Utils.md5 is applied to id, the app id 39, the time in whole seconds and a fixed key,
        // joined in that order. For example, id "7" at now = 5000 ms gives nowSecond "5" and
        // hashes "7395" followed by the key. The same nowSecond is sent as time.
        final String sign = Md5Utils.md5(id + "39" + nowSecond + key);
        final String version = AppPackageUtils.getVersionName(AppContext.getInstance());
        return adApi.getPhAd(id, 39, nowSecond, sign, "Android", String.valueOf(Build.VERSION.SDK_INT),
                version).compose(new ObservableTransformer<PhAdResult, PhAdResult>() {
            @Override
            public ObservableSource<PhAdResult> apply(
                    Observable<PhAdResult> upstream) {
                // on an HTTP error switch to the alternative host once and retry there
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<PhAdResult>>(){

                    @Override
                    public ObservableSource<PhAdResult> apply(Throwable throwable) throws
                            Exception {
                        Observable observable = null;
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            int code = exception.code();
                            // No switch happens when HostConfig.host already equals hostAlt; the
                            // original error is then passed on.
                            if (!HostConfig.host.equals(HostConfig.hostAlt)) {
                                if (code != 200 && code != 301) {
                                    HostConfig.setHost(HostConfig.hostAlt);
                                    AdPresenter adPresenter = new AdPresenter();
                                    observable = adPresenter.loadAd(id, index);
                                }
                            }
                        }
                        // Without a replacement the original throwable is re-emitted, so callers
                        // still see 200, 301 and non-HTTP failures.
                        return observable == null ? Observable.error(throwable) : observable;
                    }});
            }
        });
    }

    @Override
    public void reportPv(int resourceid, int planid, int zoneid, final int index) {
        if (NetworkUtils2.isNetworkUnavailable()) return;
        final String version = AppPackageUtils.getVersionName(AppContext.getInstance());
        Observable<SampleResult> observable = adApi.requestAd(resourceid, planid, zoneid, 39, "pv", "Android",
                String.valueOf(Build.VERSION.SDK_INT), version);
        // Fire-and-forget: the request is subscribed on Schedulers.io(), and its outcome goes to a
        // SampleObserver built with this presenter.
        observable.subscribeOn(Schedulers.io()).compose(new ObservableTransformer<SampleResult,
                SampleResult>() {
            @Override
            public ObservableSource<SampleResult> apply(Observable<SampleResult> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<SampleResult>>() {

                    @Override
                    public ObservableSource<SampleResult> apply(Throwable throwable) throws
                            Exception {
                        Observable observable = null;
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            int code = exception.code();
                            if (!HostConfig.host.equals(HostConfig.hostAlt)) {
                                if (code != 200 && code != 301) {
                                    HostConfig.setHost(HostConfig.hostAlt);
                                    AdPresenter adPresenter = new AdPresenter();
                                    // The retry reuses the same arguments through the new
                                    // presenter's adApi and has no fallback of its own, so a
                                    // second failure reaches the SampleObserver.
                                    observable = adPresenter.adApi.requestAd(resourceid, planid, zoneid,
                                            39, "pv", "Android",
                                            String.valueOf(Build.VERSION.SDK_INT), version);
                                }
                            }
                        }
                        return observable == null ? Observable.error(throwable) : observable;
                    }
                });
            }
        }).subscribe(new SampleObserver(this));
    }

    @Override
    public void reportClick(String gp, int resourceid, int networkid) {
        if (NetworkUtils2.isNetworkUnavailable()) return;
        final String version = AppPackageUtils.getVersionName(AppContext.getInstance());
        int screenWidthPx = DeviceUtils.getScreenWidthPx(AppContext.getInstance());
        int screenHeightPx = DeviceUtils.getScreenHeightPx(AppContext.getInstance());
        String timeZoneName = DeviceUtils.getTimeZoneName();
        // -1 is kept whenever the time zone name is empty or cannot be parsed.
        int zoneOffset = -1;
        if (!StringUtils.isEmpty(timeZoneName)) {
            try {
                // Takes the text between the first "+" and the first ":". "GMT+08:00" gives "08",
                // which parses to 8. For "GMT-05:00" there is no "+", so indexOf gives -1, the
                // slice starts at 0 and is "GMT-05", and parseInt throws; the exception is
                // reported and -1 stays.
                String substring = timeZoneName.substring(timeZoneName.indexOf("+") + 1, timeZoneName.indexOf(":"));
                zoneOffset = Integer.parseInt(substring);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        // Any connection that passed the availability check but is not Wi-Fi is sent as "4G".
        String network = "4G";
        if (NetworkUtils2.isWifi(AppContext.getInstance())) {
            network = "WIFI";
        }
        String cellInfo = DeviceUtils.getCellInfo(AppContext.getInstance());
        // The cellInfo string fills the imei form field. The click goes out on Schedulers.io(),
        // and its result goes to a SampleObserverCopy built with this presenter.
        adApi.clickAd(resourceid, gp, screenWidthPx, screenHeightPx, zoneOffset, cellInfo,
                "Android", String.valueOf(Build.VERSION.SDK_INT), version, android.os.Build.MODEL,
                AppPackageUtils.getPackageName(AppContext.getInstance()), network).subscribeOn(Schedulers.io())
                .subscribe(new SampleObserverCopy(this));
    }
}
