/*
 * Keeps an ordered, in-memory queue of video downloads and decides which ones run, based on a
 * concurrency limit read from preferences. Entries are persisted through DownLoadHelp, and each
 * entry is routed either to M3u8Manager for HLS playlists or to DownloadManager2 for single files.
 * Both engines report back through the inner listener classes. Those listeners update the stored
 * record, forward events to per-URL UI listeners on the main thread, and on failure try another
 * channel, then a one-time super download, before giving up. Every add, remove, success or failure
 * ends by calling scheduleDownloads, which starts the head of the queue and pauses the rest.
 */
package com.base.movie.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.m3u8downloader.server.M3u8Server;
import com.base.movie.manager.EventReporter;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.M3u8DownloadCallback;
import com.base.movie.view.activity.M3u8Info;
import com.base.movie.view.activity.M3u8Manager;
import com.base.movie.view.activity.MovieApi;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.PathHelper;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.VideoCacheHelper;
import com.base.movie.view.activity.VideoQualitySelector;
import com.google.gson.Gson;
import com.tencent.stat.StatService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

public class DownloadManager3 {
    static Logger log = new Logger(DownloadManager3.class);

    private static DownloadManager3 instance;

    /**
     * Default limit, overwritten by the constructor from the stored preference, which falls back
     * to 1; being static, it is shared by every caller of getInstance.
     */
    private static int maxConcurrentDownloads = 3;
    /**
     * Used to post listener callbacks and toasts to the UI thread, since engine callbacks and Rx
     * observers may arrive on other threads.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads the saved concurrency limit once, when the single instance is created.
     */
    private DownloadManager3() {
        //初始化同时下载个数
        maxConcurrentDownloads = AppContext.getInt2("sp_key_meanwhile_down", 1);
    }

    /**
     * Creates the shared instance lazily on first use; all queue state lives in that one object.
     */
    public static DownloadManager3 getInstance() {
        if (instance == null) {
            instance = new DownloadManager3();
        }
        return instance;
    }

    /**
     * UI listeners keyed by file URL, so each URL has at most one. Entries are removed on stop,
     * pause, success and final failure, which means a caller must register again after a restart
     * to keep getting events.
     */
    ConcurrentHashMap<String, DownloadListener2> listeners = new ConcurrentHashMap<>();

    /**
     * Queue order is priority order: the first maxConcurrentDownloads entries are started by
     * scheduleDownloads and the rest are paused.
     */
    private List<DownloadVideoInfo> downloads = new CopyOnWriteArrayList<>();

    /**
     * A null download is ignored; every other download is persisted first so later callbacks can
     * look it up by URL.
     */
    public void addDownload(DownloadVideoInfo download) {
        if (download == null) return;
        // Records in state 6 are not queued directly; the movie info is requested again, and the
        // result goes to the observer from createResultObserver.
        if (download.getDownloadState() == 6) {
            DownLoadHelp.HELP.add(download);
            //重新请求影片信息后入队
            ServiceFactory.createService(MovieApi.class).getMovieSearch(download.getVideoId(), download.getEpisode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(createResultObserver());
        } else {
            //入队并开启下载
            DownLoadHelp.HELP.add(download);
            // Adding then scheduling means a new entry starts at once only if its position is
            // below the concurrency limit.
            addToQueue(download);
            scheduleDownloads();
        }
    }

    /**
     * 循环入队
     */
    public void addDownloads(List<DownloadVideoInfo> downloads) {
        // Only a null list returns early here; an empty list still reaches the loop and then
        // scheduleDownloads.
        if (downloads == null || downloads.size() < 0) return;
        MovieApi movieApi = ServiceFactory.createService(MovieApi.class);
        // Collects one search request per state-6 record, so that all of them can be merged into a
        // single stream for one observer.
        List observables = new ArrayList<>();
        StatService.trackCustomEvent(AppContext.getInstance(), "download_video_first_num");
        for (DownloadVideoInfo download : downloads) {
            if (download.getDownloadState() == 6) {
                //重新请求影片信息后入队
                observables.add(movieApi.getMovieSearch(download.getVideoId(), download.getEpisode()));
                DownLoadHelp.HELP.add(download);
            } else {
                //入队
                addToQueue(download);
            }
        }
        // scheduleDownloads is only called here when no re-fetch was issued; items queued in the
        // loop above are otherwise left as they are by this method.
        if (observables.size() > 0) {
            Observable.merge(observables)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(createResultObserver());
        } else {
            //开始下载队列
            scheduleDownloads();
        }
    }

    // 优先下载
    public void prioritizeDownload(DownloadVideoInfo download) {
        // Example with a limit of 1: the moved entry becomes index 0 and is started, and the old
        // head shifts to index 1 and is paused.
        moveToFront(download);
        scheduleDownloads();
    }

    public void enqueueDownloads(List<DownloadVideoInfo> downloads) {
        addDownloads(downloads);
    }

    /**
     * Removing from the queue before stopping and rescheduling lets the next waiting entry take
     * the freed slot.
     */
    public void removeDownload(DownloadVideoInfo download) {
        removeFromQueue(download);
        stopDownload(download);
        scheduleDownloads();
    }

    public void removeDownloads(List<DownloadVideoInfo> downloads) {
        for (DownloadVideoInfo download : downloads) {
            removeFromQueue(download);
            stopDownload(download);
        }
        scheduleDownloads();
    }

    /**
     * Iterates the copy-on-write list, so removing entries inside the loop is allowed. No
     * rescheduling is done, which leaves the queue empty and nothing running.
     */
    public void stopAllDownloads() {
        for (DownloadVideoInfo download : getDownloads()) {
            removeFromQueue(download);
            stopDownload(download);
        }
    }

    /**
     * Replaces any listener already registered for this URL; an empty URL is ignored.
     */
    public void addDownloadListener(String downloadUrl, DownloadListener2 downLoadObserver) {
        log.debug("addDownLoadListener添加" + downloadUrl);
        if (listeners == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        listeners.put(downloadUrl, downLoadObserver);
    }

    /**
     * Keeps the first listener registered for a URL and ignores later ones until that entry is
     * removed.
     */
    public void addDownloadListenerIfAbsent(String downloadUrl, DownloadListener2 downLoadObserver) {
        log.debug("addDownLoadListener添加" + downloadUrl);
        if (listeners == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        if (listeners.containsKey(downloadUrl)) {
            return;
        }
        listeners.put(downloadUrl, downLoadObserver);
    }

    /**
     * Counts every queued entry, including those paused beyond the concurrency limit.
     */
    public int getDownloadingCount() {
        if (getDownloads() != null && getDownloads().size() > 0) {
            return getDownloads().size();
        } else {
            return 0;
        }
    }

    /**
     * Rescheduling at once applies the new limit. Example: going from 3 to 1 pauses the entries at
     * indexes 1 and 2.
     */
    public void setMaxConcurrentDownloads(int maxConcurrentDownloads) {
        DownloadManager3.maxConcurrentDownloads = maxConcurrentDownloads;
        scheduleDownloads(); // 重新安排下载任务
    }


    // 以下是一些辅助方法
    private List<DownloadVideoInfo> getDownloads() {
        // Lazily recreates the list if it is ever null, so callers can iterate without a null
        // check.
        if (downloads == null) {
            downloads = new CopyOnWriteArrayList<>();
        }
        return downloads;
    }

    private void addToQueue(DownloadVideoInfo download) {
        if (download == null) return;
        // The contains check, which uses the entry's equals, keeps an entry from being queued
        // twice.
        if (!downloads.contains(download)) {
            downloads.add(download);
        }
    }

    private void removeFromQueue(DownloadVideoInfo download) {
        if (download == null) return;
        if (downloads.contains(download)) {
            downloads.remove(download);
        }
    }

    /**
     * Removes only the first entry whose URL matches. It neither stops the engine nor reschedules,
     * so callers do both themselves.
     */
    public void removeDownloadByUrl(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        for (DownloadVideoInfo download : downloads) {
            if (fileUrl.equals(download.getFileUrl())) {
                downloads.remove(download);
                return;
            }
        }
    }

    /**
     * Removing first avoids a duplicate; an entry not yet queued is simply inserted at the head.
     */
    void moveToFront(DownloadVideoInfo download) {
        if (download == null) return;
        removeFromQueue(download);
        downloads.add(0, download);
    }

    /**
     * Walks a snapshot from the tail to the head, so entries beyond the limit are paused before
     * the head entries are started. Example: with 5 entries and a limit of 3, indexes 4 and 3 are
     * paused, then 2, 1 and 0 are started. Entries already within the limit get startDownload
     * again on each call.
     */
    final void scheduleDownloads() {
        List<DownloadVideoInfo> currentDownloads = new ArrayList<>(getDownloads());
        for (int i = currentDownloads.size() - 1; i >= 0; i--) {
            DownloadVideoInfo download = currentDownloads.get(i);
            if (i < maxConcurrentDownloads) {
                startDownload(download);
            } else {
                pauseDownload(download);
            }
        }
    }

    /**
     * Removes the finished URL from the queue and reschedules so the next waiting entry can start.
     */
    private void dropDownloadAndSchedule(String fileUrl) {
        for (DownloadVideoInfo queue : downloads) {
            String url = queue.getFileUrl();
            // An empty argument ends the scan on the first iteration without changing anything.
            if (TextUtils.isEmpty(queue.getFileUrl()) || TextUtils.isEmpty(fileUrl)) {
                return;
            }
            if (fileUrl.equals(url)) {
                removeFromQueue(queue);
                scheduleDownloads();
            }
        }
    }


    //自动管理
    private void startDownload(DownloadVideoInfo download) {
        // Entries without a file URL are skipped, because every store update and engine call is
        // keyed by that URL.
        log.debug("download->" + download);
        if (download == null) {
            return;
        }
        if (StringUtils.isEmpty(download.getFileUrl())) {
            return;
        }

        // The target path and state 0 are written before the engine starts; the HLS progress
        // handler drops updates unless the stored state is still 0.
        DownLoadHelp.HELP.updateStartFilePath(download.getFileUrl(), PathHelper.buildTargetPath(download.getTitle(), download.getEpisode()));
        DownLoadHelp.HELP.updateState(download.getFileUrl(), 0);
        boolean isHls = download.isHls();
        if (isHls) {
            //下载M3u8
            M3u8Manager.getInstance().download(download.getFileUrl(),
                    PathHelper.buildTargetPath(download.getTitle(), download.getEpisode()),
                    new M3u8DownloadListener());
            EventReporter.getInstance().onEventRange(download.getFileUrl(), 3, 1);
        } else {
            // The file name is title plus episode with spaces removed; for example, title "My
            // Film" and episode "3" give "MyFilm3".
            DownloadManager2.getInstance().download(
                    AppContext.getInstance(),
                    download.getFileUrl(),
                    AppConfig.videoCacheDir,
                    (download.getTitle() + download.getEpisode()).replaceAll(" ", ""),
                    false,
                    null,
                    AppContext.getInstance().getString(R.string.app_main_name),
                    new DownloadTaskListener(download),
                    download.getHeader());
            EventReporter.getInstance().onEventRange(download.getFileUrl(), 3, 2);
        }
        // The registered UI listener, if any, is told through onFinish once the engine call has
        // been made.
        if (listeners != null && !TextUtils.isEmpty(download.getFileUrl())) {
            DownloadListener2 downLoadObserver = listeners.get(download.getFileUrl());
            if (downLoadObserver != null) {
                downLoadObserver.onFinish();
            }
        }
    }

    //手动管理
    public final void stopDownload(DownloadVideoInfo download) {
        // Writes state 1 and stops whichever engine owns the URL, then removes the UI listener and
        // calls its onStart.
        log.debug("stopM3u8->" + download);
        if (download == null) {
            return;
        }
        // Engine errors are reported rather than thrown, so the listener cleanup below still runs.
        try {
            DownLoadHelp.HELP.updateState(download.getFileUrl(), 1);
            if (download.isHls()) {
                M3u8Manager.getInstance().stop(download.getFileUrl());
            } else
                DownloadManager2.getInstance().stop(download.getFileUrl());
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        if (listeners != null && !TextUtils.isEmpty(download.getFileUrl())) {
            DownloadListener2 downLoadObserver = listeners.get(download.getFileUrl());
            listeners.remove(download.getFileUrl());
            if (downLoadObserver != null) {
                downLoadObserver.onStart();
            }
        }
    }

    private void pauseDownload(DownloadVideoInfo download) {
        // Used by scheduleDownloads for entries beyond the limit. It writes state 5 and stops the
        // engine while keeping the entry in the queue, so it can be started again later.
        log.debug("waitM3u8->" + download);
        if (download == null) {
            return;
        }
        try {
            DownLoadHelp.HELP.updateState(download.getFileUrl(), 5);
            if (download.isHls())
                M3u8Manager.getInstance().stop(download.getFileUrl());
            else
                DownloadManager2.getInstance().stop(download.getFileUrl());
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // The listener gets onStop before it is dropped from the map, so it still sees this last
        // event.
        if (listeners != null && !TextUtils.isEmpty(download.getFileUrl())) {
            DownloadListener2 downLoadObserver = listeners.get(download.getFileUrl());
            if (downLoadObserver != null) {
                downLoadObserver.onStop();
            }
            listeners.remove(download.getFileUrl());
        }
    }

    /**
     * Each call creates a new AddVideoObserver bound to this manager.
     */
    private Observer<MovieResult> createResultObserver() {
        return new AddVideoObserver(this);
    }

    /**
     * One instance is created per HLS start; it finds entries by the URL carried in each callback,
     * not by any stored field.
     */
    class M3u8DownloadListener implements M3u8DownloadCallback {
        @Override
        public void onStart() {
            log.debug("onStart");
        }

        @Override
        public void onError(Throwable t, String url) {
            // Checks run in a fixed order: a timeout drops the task; no network or a socket
            // timeout reports a network error; a full disk reports lack of space; anything else
            // tries a channel switch, then the super download, then reports an undefined error.
            if (url == null) {
                return;
            }
            // This only acts when the URL is still queued; otherwise the error falls through to
            // the checks below.
            if (t instanceof TimeoutException) {
                //将失败任务移除
                for (DownloadVideoInfo queue : downloads) {
                    String fileUrl = queue.getFileUrl();
                    if (!TextUtils.isEmpty(queue.getFileUrl()) && !TextUtils.isEmpty(url) && url.equals(fileUrl)) {
                        removeFromQueue(queue);
                        stopDownload(queue);
                        scheduleDownloads();
                        return;
                    }
                }

            }
            // The task is marked failed and dequeued only when a listener is registered; either
            // way the method returns here.
            if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance()) || t instanceof SocketTimeoutException) {
                DownloadListener2 downLoadObserver = listeners.get(url);
                if (downLoadObserver != null) {
                    DownLoadHelp.HELP.updateState(url, 2);
                    downLoadObserver.onFailure(url, new DownloadError(DownloadError.ErrorType.NETWORK_ERROR));
                    removeDownloadByUrl(url);
                    scheduleDownloads();
                }
                return;
            }
            // Matches the platform's no-space write error by its message prefix and reports it as
            // FREESPACE_LACK.
            if (t != null && t.getMessage() != null && t instanceof IOException && t.getMessage().startsWith("write failed: ENOSPC")) {
                DownloadListener2 downLoadObserver = listeners.get(url);
                if (downLoadObserver != null) {
                    DownLoadHelp.HELP.updateState(url, 2);
                    downLoadObserver.onFailure(url, new DownloadError(DownloadError.ErrorType.FREESPACE_LACK));
                    //IO异常
                    removeDownloadByUrl(url);
                    scheduleDownloads();
                }
            } else {

                log.debug("onDownloadPrepare" + t.getMessage());
                log.logThrowable(t);
                // A true result means a new request for another channel is in flight, so the
                // failure is not reported yet.
                if (trySwitchChannel(url)) {
                    return;
                }   //这里为什么要加这个标记，因为 切完所有channel之后最后才会切超清，超清有一次重试机会
                log.info("通道切完了(M3U8下载)");
                if (trySwitchToSuper(url)) {
                    return;
                }
                // All retries are used up, so state 2 is written and the queue moves on.
                DownLoadHelp.HELP.updateState(url, 2);
                log.info("超稳下载结束(M3U8下载)");
                if (listeners == null) {
                    log.debug("onDownloadError->mConcurrentHashMap=null");
                    return;
                }
                DownloadListener2 downLoadObserver = listeners.get(url);
                if (downLoadObserver != null) {
                    downLoadObserver.onFailure(url, new DownloadError(DownloadError.ErrorType.UNDEFINED_ERROR));
                }
                removeDownloadByUrl(url);
                scheduleDownloads();
            }
        }

        @Override
        public void onProgress(long curLength, long totalLength, int totalItems, int itemIndex, M3u8Info info) {
            // Posted to the main thread. The record is read again there, so progress arriving
            // after a stop or pause, when the state is no longer 0, is not written.
            mainHandler.post(() -> {
                String fileUrl = info.getUrl();
                DownloadVideoInfo download = DownLoadHelp.HELP.unique(fileUrl);
                // Progress is counted in playlist items, itemIndex out of totalItems, not in
                // bytes.
                if (download == null || download.getDownloadState() != 0) {
                    return;
                }

                DownLoadHelp.HELP.updateProgress(fileUrl, itemIndex, totalItems);

                DownloadListener2 downLoadObserver = listeners.get(fileUrl);
                if (downLoadObserver != null) {
                    downLoadObserver.onProgress(fileUrl, itemIndex, totalItems);
                }
            });
        }

        @Override
        public void onSegment(long curLength, String segmentString, M3u8Info info) {
            // Forwards segment text to the URL's listener unchanged.
            DownloadListener2 downLoadObserver = listeners.get(info.getUrl());
            if (info.getUrl() != null) {
                downLoadObserver = listeners.get(info.getUrl());
            }

            if (downLoadObserver != null) {
                downLoadObserver.onMessage(segmentString, info.getUrl());
            }
        }

        @Override
        public void onSuccess(M3u8Info info) {
            // Success handling runs on the main thread because it shows a toast and touches the
            // shared queue.
            mainHandler.post(() -> {
                onDownloadSuccess(info.getUrl());
            });
        }

    }

    /**
     * Shared completion step for HLS downloads: it writes state 3, updates statistics, stores a
     * playable path, dequeues and reschedules, then notifies the listener.
     */
    private void onDownloadSuccess(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        //上报下载成功
        StatService.trackCustomEvent(AppContext.getInstance(), "download_m3u8_success");
        VideoCategoryManager.getInstance().onPlay(uri, 1, 1);
        EventReporter.getInstance().onTiming(uri, 1, 1);
        ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.video_download_m3u8_success));
        //更新成功
        DownLoadHelp.HELP.updateState(uri, 3);
        // The record is read after the state update, so its title and episode can be used to build
        // the output path.
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(uri);
        dropDownloadAndSchedule(uri);
        String absolutePath;
        // When the record is missing, the cache directory is used as the path.
        if (downloadVideoInfo == null) {
            absolutePath = AppConfig.videoCacheDir;
            log.info("downSuccess->downloadVideoInfo==null  uri=" + uri);
        } else {
            absolutePath = PathHelper.buildFilePath(downloadVideoInfo.getTitle(), downloadVideoInfo.getEpisode());
        }

        // A path with a scheme is kept as the full URI string; a plain path is reduced to its path
        // part.
        Uri sourcePath = Uri.parse(absolutePath);
        if (sourcePath.getScheme() != null) {
            absolutePath = sourcePath.toString();
        } else {
            absolutePath = sourcePath.getPath();
        }
        log.debug("downSuccess：：：" + absolutePath);
        // The stored path is the form produced by M3u8Server.toServerPath, not the raw file path.
        absolutePath = M3u8Server.toServerPath(absolutePath);
        DownLoadHelp.HELP.updateFilePath(uri, absolutePath);

        // The listener gets a null path here, unlike the single-file success path, which passes
        // the absolute file path.
        if (listeners != null && !TextUtils.isEmpty(uri)) {
            DownloadListener2 downLoadObserver = listeners.get(uri);
            listeners.remove(uri);
            if (downLoadObserver != null) {
                downLoadObserver.onSuccess(uri, (String) null);
            }
        }
    }


    /**
     * Receives DownloadManager2 events for one single-file download; the fileUrl and info fields
     * are captured at construction and are null when built with null.
     */
    class DownloadTaskListener implements DownloadListener2 {

        String fileUrl;
        DownloadVideoInfo info;

        DownloadTaskListener(DownloadVideoInfo info) {
            if (info != null) {
                this.info = info;
                this.fileUrl = info.getFileUrl();
            }
        }

        @Override
        public void onProgress(final String fileUrl, final long progress, final long total) {
            // The byte progress is stored on the calling thread; the UI is updated only while
            // DownloadManager2 still reports the URL as downloading.
            DownLoadHelp.HELP.updateProgress(fileUrl, progress, total);
            DownloadListener2 downLoadObserver = listeners.get(fileUrl);
            if (downLoadObserver != null) {
                if (DownloadManager2.getInstance().isDownloading(fileUrl)) {
                    mainHandler.post(() -> downLoadObserver.onProgress(fileUrl, progress, total));
                }
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(final String fileUrl, final String absolutePath) {
            log.info("download_success");
            // The listener is removed before the result is checked, so success and failure both
            // end its registration.
            final DownloadListener2 downLoadObserver = listeners.get(fileUrl);
            listeners.remove(fileUrl);

            if (StringUtils.isEmpty(absolutePath)) {
                mainHandler.post(() -> {
                    if (downLoadObserver != null)
                        downLoadObserver.onFailure(fileUrl, null);
                });
            } else {
                File file = new File(absolutePath);
                // A missing or empty file counts as a failure with a null error, even though the
                // engine reported success.
                if (!file.isFile() || file.length() == 0) {
                    mainHandler.post(() -> {
                        if (downLoadObserver != null)
                            downLoadObserver.onFailure(fileUrl, null);
                    });
                } else {
                    //上报下载成功
                    StatService.trackCustomEvent(AppContext.getInstance(), "download_no_m3u8_success");
                    VideoCategoryManager.getInstance().onPlay(fileUrl, 1, 2);
                    EventReporter.getInstance().onTiming(fileUrl, 1, 2);
                    // The file path is stored before dequeuing, so the record points at the file
                    // by the time the next download starts.
                    DownLoadHelp.HELP.updateFilePath(fileUrl, absolutePath);

                    //本地移除下载
                    dropDownloadAndSchedule(fileUrl);
                    mainHandler.post(() -> {
                        ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.video_download_success));
                        //下载成功回调
                        if (downLoadObserver != null)
                            downLoadObserver.onSuccess(fileUrl, absolutePath);
                    });
                }
            }
        }

        @Override
        public void onFileReady(String fileUrl, final File file) {
            log.info("download_onFileExist");
            // Handles a file that already exists: a non-empty file goes the same way as a normal
            // success, and anything else is reported as a failure.
            DownloadListener2 downLoadObserver = listeners.get(fileUrl);
            listeners.remove(fileUrl);

            if (file.isFile() && file.length() != 0) {
                String absolutePath = file.getAbsolutePath();
                //上报下载成功
                StatService.trackCustomEvent(AppContext.getInstance(), "download_no_m3u8_success");
                //本地移除下载
                dropDownloadAndSchedule(fileUrl);
                DownLoadHelp.HELP.updateFilePath(fileUrl, absolutePath);
                DownloadListener2 finalDownLoadObserver = downLoadObserver;
                String finalFileUrl = fileUrl;
                mainHandler.post(() -> {
                    ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.video_download_success));
                    //下载成功回调
                    if (finalDownLoadObserver != null)
                        finalDownLoadObserver.onSuccess(finalFileUrl, absolutePath);
                });
            } else {
                String finalFileUrl = fileUrl;
                DownloadListener2 finalDownLoadObserver = downLoadObserver;
                mainHandler.post(() -> {
                    if (finalDownLoadObserver != null)
                        finalDownLoadObserver.onFailure(finalFileUrl, null);
                });
            }
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onFailure(String fileUrl, final DownloadError error) {
            log.info("download_onFailure");
            // STOP_DOWNLOAD and REPEAT_DOWNLOAD are ignored, so they never start a retry or clear
            // the queue.
            if (error != null && (error.getErrorType() == DownloadError.ErrorType.STOP_DOWNLOAD || error.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD)) {
                log.info("download_onFailure" + error.getErrorType());
                return;
            }
            // A timeout drops the queued task and stops it without trying other channels.
            if (error != null && error.getErrorType() == DownloadError.ErrorType.TIMEOUT_DOWN) {
                //将失败任务移除
                for (DownloadVideoInfo queue : downloads) {
                    String url = queue.getFileUrl();
                    if (!TextUtils.isEmpty(queue.getFileUrl()) && !TextUtils.isEmpty(fileUrl) && fileUrl.equals(url)) {
                        removeFromQueue(queue);
                        stopDownload(queue);
                        scheduleDownloads();
                        return;
                    }
                }
            }
            // As on the HLS path: first another channel, then a single super download, before the
            // failure becomes final.
            if (trySwitchChannel(fileUrl)) {
                return;
            }   //这里为什么要加这个标记，因为 切完所有channel之后最后才会切超清，超清有一次重试机会
            log.info("通道切完了");
            if (trySwitchToSuper(fileUrl)) {
                return;
            }
            log.info("超稳下载也完了");
            // The stored record is deleted for every non-null error except NETWORK_ERROR; with a
            // null error the record is kept.
            if (error != null && error.getErrorType() != DownloadError.ErrorType.NETWORK_ERROR) {
                DownLoadHelp.HELP.delete(fileUrl);
            }
            // Only the queue entry is removed here; scheduleDownloads is not called on this path.
            removeDownloadByUrl(fileUrl);

            DownloadListener2 downLoadObserver = listeners.get(fileUrl);
            if (listeners.containsKey(fileUrl)) {
                listeners.remove(fileUrl);
            }

            DownloadListener2 finalDownLoadObserver = downLoadObserver;
            String finalFileUrl = fileUrl;
            // The toast depends on the error type, and only errors that are neither lack of space
            // nor network errors are counted in statistics.
            if (downLoadObserver != null) {
                mainHandler.post(() -> {
                    if (error != null && error.getErrorType() == DownloadError.ErrorType.FREESPACE_LACK) {
                        ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.download_error_no_free_space));
                    } else if (error != null && error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                        ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.download_error_no_net));
                    } else {
                        //上报下载失败
                        StatService.trackCustomEvent(AppContext.getInstance(), "download_no_m3u8_error");
                        VideoCategoryManager.getInstance().onPlay(finalFileUrl, 2, 2);
                        EventReporter.getInstance().onTiming(finalFileUrl, 2, 2);
                        ToastUtils.showAppToast(AppContext.getInstance().getString(R.string.download_error_pop));
                    }
                    finalDownLoadObserver.onFailure(finalFileUrl, error);
                });
            }
        }

        @Override
        public void onMessage(final String message, String fileUrl) {

            DownloadListener2 downLoadObserver = listeners.get(fileUrl);
            if (!StringUtils.isEmpty(message) && downLoadObserver != null) {
                mainHandler.post(() -> downLoadObserver.onMessage(message, fileUrl));
            }
        }

        @Override
        public void onFinish() {

        }

    }


    /**
     * Advances to the next channel in the record's list and asks the API for that channel's
     * source. Example: channels [7, 9, 12] with index -1 move to index 0 (channel 7), then 1 and
     * 2; at index 2 the next index is 3, which is past the end, so it returns false.
     */
    private boolean trySwitchChannel(String fileUrl) {
        if (fileUrl == null) {
            return false;
        }
        log.info("switchDownChannel    url=" + fileUrl);
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(fileUrl);
        if (downloadVideoInfo == null) {
            return false;
        }
        downloadApi = ServiceFactory.createService(MovieApi.class);
        List<Integer> channels = downloadVideoInfo.getChannels();
        // With one channel or none there is nothing to switch to.
        if (channels == null || channels.size() <= 1) {
            return false;
        }
        int currentChannelIdx = downloadVideoInfo.getCurrentChannelIdx();
        currentChannelIdx += 1;
        if (currentChannelIdx > channels.size() - 1) {
            return false;
        }

        int channelId = channels.get(currentChannelIdx);
        // The new index is saved before the request, so a further failure moves on from it rather
        // than repeating this channel.
        DownLoadHelp.HELP.updateChannelIdx(fileUrl, currentChannelIdx);
        downloadApi.getMovieList(downloadVideoInfo.getVideoId(), String.valueOf(downloadVideoInfo.getEpisode()), channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchChannelObserver(this, channelId, fileUrl));
        return true;
    }

    /**
     * A one-time fallback: the flag set by updateIsSupeDown makes any later call return false, so
     * the next failure becomes final.
     */
    private boolean trySwitchToSuper(String fileUrl) {
        //如果是从超清切回来的，就不在切了
        log.info("switchSupeDown    url=" + fileUrl);
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(fileUrl);
        if (downloadVideoInfo == null) {
            return false;
        }
        if (downloadVideoInfo.isLoadSupeDown()) {
            return false;
        }
        // The flag is set before the request is sent, so a quick second failure cannot start a
        // second super download.
        DownLoadHelp.HELP.updateIsSupeDown(fileUrl);
        downloadApi = ServiceFactory.createService(MovieApi.class);
        downloadApi.getDownloadUrl(downloadVideoInfo.getVideoId(), String.valueOf(downloadVideoInfo.getEpisode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChannelSwitchSubscriber(this, fileUrl));
        return true;
    }

    /**
     * Reassigned by each retry method before use.
     */
    private MovieApi downloadApi;

    /**
     * Builds a new queue record from a search result, or returns null when there is no result or
     * no usable movie URL.
     */
    DownloadVideoInfo buildDownloadInfo(MovieResult result) {
        if (result == null) {
            return null;
        }
        MovieResult.MsgInfo msgInfo = result.getMsg();
        String title = msgInfo.getTitle();
        MovieResult.MovieInfo movieInfo = VideoQualitySelector.selectMovieInfo(msgInfo);
        // The priority download URL, when present, wins over the URL of the selected quality. The
        // selected quality must still have a URL, or null is returned.
        String uri = msgInfo.getPriority_down();
        if (movieInfo == null || TextUtils.isEmpty(movieInfo.getUrl())) {
            return null;
        }

        if (TextUtils.isEmpty(uri)) {
            uri = movieInfo.getUrl();
        }

        Map<String, String> header = movieInfo.getHeader();
        String picUrl = msgInfo.getPic();
        String type = msgInfo.getType();
        String video_type = msgInfo.getVideo_type();
        String qkId = msgInfo.getQkid();
        List<Integer> channels = msgInfo.getActivefrom();
        String episode = msgInfo.getIndex();
        String videoId = msgInfo.getId();

        // Stays true when HLS detection throws, so such URLs go to the M3U8 engine.
        boolean isHls = true;
        try {
            isHls = VideoCacheHelper.isHlsUrl(AppContext.getInstance(), uri);
        } catch (Exception e) {

        }
        DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
        downloadVideoInfo.setTitle(title);
        downloadVideoInfo.setFileUrl(uri);
        downloadVideoInfo.setPicUrl(picUrl);
        downloadVideoInfo.setEpisode(episode);
        downloadVideoInfo.setVideoId(videoId);
        downloadVideoInfo.setType(type);
        downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
        // New records start in state 5 and wait until scheduleDownloads starts them.
        downloadVideoInfo.setDownloadState(5);
        // Starting at -1 makes the first channel switch pick index 0.
        downloadVideoInfo.setCurrentChannelIdx(-1);
        downloadVideoInfo.setChannels(channels);
        downloadVideoInfo.setVideo_type(video_type);
        downloadVideoInfo.setQkid(qkId);
        downloadVideoInfo.setHls(isHls);
        // The headers are kept both as a JSON string for storage and as a map for the engine;
        // empty headers leave both unset.
        if (header != null && header.size() > 0) {
            String strHeader = new Gson().toJson(header);
            downloadVideoInfo.setStrHeader(strHeader);
            downloadVideoInfo.setHeader(header);
        }
        return downloadVideoInfo;
    }

}
