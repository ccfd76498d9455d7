/*
 * Exposes native actions to a WebView's JavaScript through @JavascriptInterface methods: device
 * id, toasts, page navigation, proxied HTTP requests, video playback and download, and an app sign
 * check. Bridge methods are called on a WebView background thread, so UI work is posted to handler
 * on the main looper. Video requests share one flow: isBusy shows the loading dialog as a guard, a
 * MovieApi call runs on the io scheduler, and an observer handles the result on the main thread.
 * The shown observers call hideLoading and then playIfAvailable or downloadMovie. Answers for the
 * page are returned by loading javascript: URLs into webView.
 */
package com.base.movie.web;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.manager.AppDownloader;
import com.base.movie.net.bean.JsRequestInfo;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.MovieResult.MovieInfo;
import com.base.movie.net.bean.MovieResult.MsgInfo;
import com.base.movie.net.bean.WebResult;
import com.base.movie.net.bean.WebResult.DataBean;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.BaseRemoteSource;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.Md5Utils;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.VideoCacheHelper;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.WebActivity;
import com.google.gson.Gson;
import com.tencent.stat.StatService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.FormBody;

public class JsBridge {
    /**
     * Recreated by each video request and download before use, so it only ever holds the most
     * recent MovieApi instance.
     */
    private MovieApi movieService;

    static Logger logger = new Logger(JsBridge.class);

    /**
     * Package-visible so the observer and callback classes can hide the loading dialog, show
     * toasts and load javascript: callbacks.
     */
    BaseActivity activity;
    QYWebView webView;

    /**
     * JavascriptInterface methods run off the main thread, so toasts, dialogs and every loadUrl
     * are posted through this main-looper handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(BaseActivity activity, QYWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String getUniqueDeviceId() {
        // Returns null to the page when the bridge has no activity; otherwise whatever
        // DeviceUtils.getImei reports for the activity.
        if (activity != null) {
            return DeviceUtils.getImei(activity);
        }
        return null;
    }

    @JavascriptInterface
    public void message(String msg) {
        logger.info("message :" + msg);
    }

    @JavascriptInterface
    public int downloadApp(String url) {
        // Returns -1 for a null or empty url and 1 once the url is handed to AppDownloader; 1 says
        // nothing about whether the download succeeds.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        AppDownloader.getInstance().requestAppInfo(activity, url, 0);
        return 1;
    }

    @JavascriptInterface
    public void close() {
        logger.info("close");
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void toast(final String message) {
        logger.info("toast :" + message);
        // Posted because a toast has to be shown from the main thread.
        handler.post(() -> ToastUtils.showToast(activity, message));
    }

    @JavascriptInterface
    public void inPage(String url) {
        logger.info("inPage :" + url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        // Slides the new WebActivity in from the right and gives the current page no exit
        // animation.
        activity.overridePendingTransition(R.anim.slide_in_right, 0);
    }

    @JavascriptInterface
    public void downloadVideo(final String id) {
        logger.info("downloadVideo id:" + id);
        StatService.trackCustomEvent(activity, "video_download");
        handler.post(() -> {
            // Validation happens inside the posted block so the error toast is shown on the main
            // thread.
            if (StringUtils.isEmpty(id)) {
                ToastUtils.showToast(activity, "视频id错误");
                return;
            }
            // isBusy both checks and takes the loading dialog, so a second tap while a request is
            // in flight is dropped; DownloadVideoObserver releases it through hideLoading.
            if (isBusy()) {
                return;
            }
            movieService = ServiceFactory.create(MovieApi.class);
            // The fetch runs on the io scheduler and its result reaches the observer on the main
            // thread; the observer keeps the id for the download or the caching page.
            movieService.getVideoPlay(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadVideoObserver(this, id));
        });
    }

    /**
     * Proxies an HTTP request for the page. requestStr is an 8-character key followed by the
     * encrypted JSON of a JsRequestInfo. Returns -1 for empty input, -4 when decryption yields
     * nothing, -2 when the JSON parses to null or any step throws, -3 when the url is missing, and
     * 1 once the call is queued; the response arrives later through JsRequestCallback as a
     * javascript: call.
     */
    @JavascriptInterface
    public int request(String requestStr) {
        logger.info("request :" + requestStr);
        try {
            if (StringUtils.isEmpty(requestStr)) {
                return -1;
            }
            // A string shorter than 8 characters throws here and is caught below, returning -2.
            String key = requestStr.substring(0, 8);
            String decodeStr = requestStr.substring(8, requestStr.length());
            String jsonStr = Md5Utils.decrypt(decodeStr, key);
            if (StringUtils.isEmpty(jsonStr)) {
                return -4;
            }
            JsRequestInfo requestInfo = AppContext.getInstance().getGson().fromJson(jsonStr, JsRequestInfo.class);
            if (requestInfo == null) {
                return -2;
            }
            if (StringUtils.isEmpty(requestInfo.getUrl())) {
                return -3;
            }
            OkHttpClient client = BaseRemoteSource.getHttpClient();
            // The url arrives percent-encoded inside the JSON and is decoded before OkHttp parses
            // it.
            String url = URLDecoder.decode(requestInfo.getUrl(), "UTF-8");
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url);
            Map<String, String> headers = requestInfo.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value for the same name, so each key sends a
                    // single value.
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }
            }
            // A post with no params never calls post(), so the builder keeps its default GET; any
            // method other than post or head also goes out as GET.
            if ("post".equalsIgnoreCase(requestInfo.getMethod())) {
                Map<String, String> postParams = requestInfo.getParams();
                if (postParams != null && postParams.size() > 0) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Entry<String, String> entry : postParams.entrySet()) {
                        // addEncoded sends names and values as given, so the page must supply them
                        // already URL-encoded.
                        formBuilder.addEncoded(entry.getKey(),
                                entry.getValue());
                    }
                    FormBody body = formBuilder.build();
                    requestBuilder.post(body);
                }
            } else if ("head".equalsIgnoreCase(requestInfo.getMethod())) {
                requestBuilder.head();
            }
            Request request = requestBuilder.build();
            // enqueue returns at once; the 1 below only means the request was queued.
            client.newCall(request)
                    .enqueue(new JsRequestCallback(this, requestInfo));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return -2;
        }
        return 1;
    }

    /**
     * Same flow and return codes as request, except the whole string is decrypted with
     * Md5Utils.decryptDefault instead of with a leading 8-character key, and the response goes to
     * JsResultCallback.
     */
    @JavascriptInterface
    public int requestBase(String requestStr) {
        logger.info("request :" + requestStr);
        try {
            if (StringUtils.isEmpty(requestStr)) {
                return -1;
            }
            String jsonStr = Md5Utils.decryptDefault(requestStr);
            if (StringUtils.isEmpty(jsonStr)) {
                return -4;
            }
            JsRequestInfo requestInfo = AppContext.getInstance().getGson().fromJson(jsonStr, JsRequestInfo.class);
            if (requestInfo == null) {
                return -2;
            }
            if (StringUtils.isEmpty(requestInfo.getUrl())) {
                return -3;
            }
            OkHttpClient client = BaseRemoteSource.getHttpClient();
            String url = URLDecoder.decode(requestInfo.getUrl(), "UTF-8");
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url);
            Map<String, String> headers = requestInfo.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }
            }
            if ("post".equalsIgnoreCase(requestInfo.getMethod())) {
                Map<String, String> postParams = requestInfo.getParams();
                if (postParams != null && postParams.size() > 0) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    for (Entry<String, String> entry : postParams.entrySet()) {
                        formBuilder.addEncoded(entry.getKey(),
                                entry.getValue());
                    }
                    FormBody body = formBuilder.build();
                    requestBuilder.post(body);
                }
            } else if ("head".equalsIgnoreCase(requestInfo.getMethod())) {
                requestBuilder.head();
            }
            Request request = requestBuilder.build();
            client.newCall(request)
                    .enqueue(new JsResultCallback(this, requestInfo));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return -2;
        }
        return 1;
    }

    @JavascriptInterface
    public int openVideoDesPage(String id, String episode) {
        // Unlike openDetailPage, starts the detail page from the activity directly on the calling
        // thread; the episode travels in the index extra.
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", episode);
        activity.startActivity(intent);
        return 1;
    }

    @JavascriptInterface
    public String getIdAndIndex() {
        // Reads tags stored on the WebView; a missing tag becomes the text null, so id 12 and
        // index 3 give 12|3 while no tags give null|null.
        String id = (String) webView.getTag(R.id.web_des_id);
        String index = (String) webView.getTag(R.id.web_des_index);
        String idAndIndex = id + "|" + index;
        return idAndIndex;
    }

    @JavascriptInterface
    public int openQyVideo(String json) {
        logger.info("openQyVideo json:" + json);
        if (StringUtils.isEmpty(json)) {
            return -1;
        }
        // Returns -1 for empty JSON, for a status other than 0, and when no quality slot carries a
        // url; 1 means MovieFullActivity was started.
        MovieResult result = AppContext.getInstance().getGson().fromJson(json, MovieResult.class);
        if (result == null || result.getStatus() != 0) {
            return -1;
        }
        boolean available = playIfAvailable(result, true);
        if (available) {
            return 1;
        } else {
            return -1;
        }
    }

    @JavascriptInterface
    public int playQyLive(String url, String title) {
        logger.info("playQyLive url:" + url + " title:" + title);
        // Wraps the live stream url in a MovieResult with only the HD slot filled, so
        // MovieFullActivity plays it through the same path as a parsed video; from and type are
        // fixed labels.
        MovieResult result = new MovieResult();
        MsgInfo msg = new MsgInfo();
        msg.setTitle(title);
        msg.setFrom("直播");
        msg.setType("电影");
        MovieInfo liveInfo = new MovieInfo();
        liveInfo.setUrl(url);
        msg.setHD(liveInfo);
        result.setMsg(msg);
        MovieFullActivity.start(activity, result);
        return 1;
    }

    @JavascriptInterface
    public int playQyVideo(String id, String episode, String jsonName) {
        logger.info("playQyVideo id:" + id + " index:" + episode + " jsonName" + jsonName);
        int status = openNativeVideo(id, episode, jsonName);
        return status;
    }

    @JavascriptInterface
    public int playQyVideo(String id, String episode, String parser, String jsonName) {
        // parser is only logged; this overload behaves the same as the three-argument one.
        logger.info("playQyVideo id:" + id + " index:" + episode + " jumpUrl:" + parser + " jsonName" + jsonName);
        int status = openNativeVideo(id, episode, jsonName);
        return status;
    }

    /**
     * Returns -1 when there is no WebView or activity, otherwise 1 straight away, before the busy
     * check and the network call run on the main thread.
     */
    private int openNativeVideo(final String id, final String episode, String jsonName) {
        if (webView == null || this.activity == null) {
            return -1;
        }
        final String callbackUrl;
        if (!StringUtils.isEmpty(jsonName)) {
            // The id is inserted unquoted, so jsonName cb and id 42 give javascript:cb(42); an
            // empty jsonName passes null to VideoParseCallback.
            callbackUrl = "javascript:" + jsonName + "(" + id + ")";
        } else {
            callbackUrl = null;
        }
        handler.post(() -> {
            if (isBusy()) {
                return;
            }
            Properties properties = new Properties();
            // Labels the statistics event with page title and episode, e.g. a page titled Drama
            // and episode 3 give Drama:3.
            properties.put("video_info", webView.getTitle() + ":" + episode);
            StatService.trackCustomKVEvent(activity, "open_native_video", properties);
            movieService = ServiceFactory.create(MovieApi.class);
            movieService.getMovieDetail(id, episode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoParseCallback(this, episode, callbackUrl));
        });
        return 1;
    }

    /**
     * 隐藏Loading
     */
    final void hideLoading() {
        // Releases the busy guard taken by isBusy; DownloadVideoObserver and PlayVideoObserver
        // call it first on both success and error.
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    /**
     * Doubles as a lock: returns true when the loading dialog is already up, otherwise shows the
     * parsing dialog and returns false so the caller proceeds holding it. Without an activity it
     * returns false and shows nothing.
     */
    private boolean isBusy() {
        if (activity == null) {
            return false;
        }
        if (activity.isLoadingShowing()) {
            return true;
        }
        activity.showLoading(activity.getString(R.string.parsing));
        return false;
    }

    /**
     * Starts full-screen playback with the whole result when the HD, SD or SuperHD slot, checked
     * in that order, has a non-empty url; the chosen slot is not passed on. Returns false when msg
     * is null or no slot has a url. The flag is stored on result before any check.
     */
    public boolean playIfAvailable(MovieResult result, boolean isIqiyi) {
        result.setIsIqying(isIqiyi);
        MovieInfo info;
        MsgInfo msg = result.getMsg();
        if (msg == null) {
            return false;
        }
        info = msg.getHD();
        if (info != null && !StringUtils.isEmpty(info.getUrl())) {
            MovieFullActivity.start(activity, result);
            return true;
        }
        info = msg.getSD();
        if (info != null && !StringUtils.isEmpty(info.getUrl())) {
            MovieFullActivity.start(activity, result);
            return true;
        }
        info = msg.getSuperHD();
        if (info != null && !StringUtils.isEmpty(info.getUrl())) {
            MovieFullActivity.start(activity, result);
            return true;
        }
        return false;
    }

    public void downloadMovie(final String videoId, final String index) {
        // Stops with a toast when a record for this video and index already exists, so the same
        // episode is not queued twice.
        if (DownLoadHelp.HELP.isExistInfo(videoId, index) != null) {
            ToastUtils.showToast(activity, activity.getString(R.string.download_url_exist));
            return;
        }
        movieService = ServiceFactory.create(MovieApi.class);
        StatService.trackCustomEvent(AppContext.getInstance(), "download_video_first_num");// 下载视频1次数
        movieService
                .getMovieDetail(videoId, index)
                .map(movieResult -> {
                    String realUrl = null;
                    if (movieResult != null) {
                        MsgInfo msg = movieResult.getMsg();
                        String title = msg.getTitle();
                        MovieInfo info = selectQuality(msg);
                        realUrl = info.getUrl();
                        Map<String, String> videoHeader = info.getHeader();
                        String pic = msg.getPic();
                        if (!TextUtils.isEmpty(realUrl)) {
                            DownloadVideoInfo downInfo = new DownloadVideoInfo();
                            downInfo.setTitle(title);
                            downInfo.setFileUrl(realUrl);
                            downInfo.setPicUrl(pic);
                            downInfo.setEpisode(index);
                            downInfo.setVideoId(videoId);
                            downInfo.setDownloadDate(System.currentTimeMillis());
                            // The record is stored with download state 5 before the download
                            // manager sees it.
                            downInfo.setDownloadState(5);
                            if (videoHeader != null && videoHeader.size() > 0) {
                                downInfo.setStrHeader(new Gson().toJson(videoHeader));
                                downInfo.setHeader(videoHeader);
                            }
                            DownLoadHelp.HELP.add(downInfo);
                            try {
                                // Read up front so the wifi-only setting is fixed for this
                                // download and handed to the listener.
                                boolean noWifiDown = AppContext.getBoolean2("NO_WIFI_DOWN", false);
                                //视频缓存到本地
                                VideoCacheHelper.cacheUrl(activity, realUrl);
                                //开始下载
                                DownloadManager3.getInstance().prioritizeDownload(downInfo);
                                //监听下载状态
                                DownloadManager3.getInstance().addDownloadListener(realUrl, new VideoDownloadListener(this, noWifiDown, downInfo));
                            } catch (Exception e) {
                                // If any step above throws, prioritizeDownload is called again
                                // here, so the download still starts when caching fails, only
                                // without a listener.
                                ErrorReporter.report(e);
                                DownloadManager3.getInstance().prioritizeDownload(downInfo);
                            }
                        }
                    }
                    return realUrl;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadUrlCallback(this, videoId, index));
    }

    /**
     * Picks the download stream from the quality preference: SD, HD or SHD select that slot. With
     * no preference, or when the preferred slot is null, it falls back to HD, then SuperHD, then
     * SD; a preference of SD with only HD present gives HD. This order differs from
     * playIfAvailable, which tries SD before SuperHD. Returns null only when all three slots are
     * null.
     */
    private MovieInfo selectQuality(MsgInfo info) {
        // 获取清晰度
        String quality = AppContext.getString2("quality", null);
        MovieInfo movieInfo = null;
        if (TextUtils.isEmpty(quality)) {
            if (info.getHD() != null) {
                movieInfo = info.getHD();
            } else if (info.getSuperHD() != null) {
                movieInfo = info.getSuperHD();
            } else if (info.getSD() != null) {
                movieInfo = info.getSD();
            }
        } else {
            // Any other stored value matches no case and leaves movieInfo null for the fallback
            // below.
            switch (quality) {
                case "SD":
                    movieInfo = info.getSD();
                    break;
                case "HD":
                    movieInfo = info.getHD();
                    break;
                case "SHD":
                    movieInfo = info.getSuperHD();
                    break;
            }
        }
        if (movieInfo == null) {
            if (info.getHD() != null) {
                movieInfo = info.getHD();
            } else if (info.getSuperHD() != null) {
                movieInfo = info.getSuperHD();
            } else if (info.getSD() != null) {
                movieInfo = info.getSD();
            }
        }
        return movieInfo;
    }

    /**
     * 获取APP登录的用户
     */
    @JavascriptInterface
    public void getAppLoginUser(String appID, String timeStamp, String sign, String callbackName) {
        // Posted because the answer is delivered by loadUrl, which must run on the main thread.
        // The JSON is wrapped in single quotes after a leading space, e.g. javascript:cb('
        // {...}').
        handler.post(() -> {
            String callbackUrl = "javascript:" + callbackName + "(' " + buildAuthResult(appID, timeStamp, sign) + "')";
            webView.loadUrl(callbackUrl);
        });
    }

    /**
     * Returns JSON with code 0 and the device id only when both local credentials are non-empty,
     * appID matches and the sign matches; otherwise codes 1 to 4 name the first failed check, in
     * that order.
     */
    public String buildAuthResult(String appID, String timeStamp, String sign) {
        WebResult result = new WebResult();
        String appid = "YOUR_APP_ID";
        String appsecret = "YOUR_APP_SECRET";
        if (TextUtils.isEmpty(appid)) {
            result.setCode(1);
            result.setMsg("本地AppID未配置");
        } else if (TextUtils.isEmpty(appsecret)) {
            result.setCode(2);
            result.setMsg("本地AppSecret未配置");
        } else if (!appID.equals(appid)) {
            result.setCode(3);
            result.setMsg("AppID错误");
        } else if (!checkSign(appID, timeStamp, appsecret, sign)) {
            result.setCode(4);
            result.setMsg("验证错误");
        } else {
            result.setCode(0);
            result.setMsg("返回成功");
            DataBean dataBean = new DataBean();
            dataBean.setDeviceid(DeviceUtils.getUniqueDeviceId(AppContext.getInstance()));
            result.setData(dataBean);
        }
        String json = new Gson().toJson(result);
        return json;
    }

    private boolean checkSign(String appID, String timeStamp, String appSecret, String sign) {
        // The expected sign is the Md5Utils.md5 digest of appID, timeStamp and the secret joined
        // with no separators, and must equal the page's sign exactly.
        String md5Tag = appID + timeStamp + appSecret;
        String localSign = Md5Utils.md5(md5Tag);
        return localSign.equals(sign);
    }

    @JavascriptInterface
    public void openAliPay() {
        // When the package is not installed, getPackageInfo throws NameNotFoundException, which is
        // only reported and nothing opens.
        String packageName = "com.eg.android.AlipayGphone";
        PackageInfo packageInfo;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveInfoList = activity.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);
            // Takes the first activity matching ACTION_MAIN in that package and launches it in a
            // new or reset task; with no match nothing happens.
            ResolveInfo resolveInfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();
            if (resolveInfo != null) {
                String className = resolveInfo.activityInfo.name;
                String pkgName = resolveInfo.activityInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName componentName = new ComponentName(pkgName, className);
                intent.setComponent(componentName);
                activity.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * 打开详情页
     *
     * @param id      视频id
     * @param episode 视频集数
     */
    @JavascriptInterface
    public void openDetailPage(String id, String episode) {
        // Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
        handler.post(() -> {
            Intent intent = new Intent(AppContext.getInstance(), VideoDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("index", episode);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
        });
    }

    /**
     * 播放原生视频
     *
     * @param id      视频id
     * @param episode 视频集数
     */
    @JavascriptInterface
    public void playVideo(String id, String episode) {
        // Same guard and busy flow as openNativeVideo, but asks getMovieRecommend and hands the
        // episode to PlayVideoObserver, which uses it as a statistics label.
        if (webView == null || activity == null) {
            return;
        }
        handler.post(() -> {
            if (isBusy()) {
                return;
            }
            Properties properties = new Properties();
            properties.put("video_info", webView.getTitle() + ":" + episode);
            StatService.trackCustomKVEvent(activity, "open_web_video", properties);
            movieService = ServiceFactory.create(MovieApi.class);
            movieService.getMovieRecommend(id, episode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayVideoObserver(this, episode));
        });
    }
}
