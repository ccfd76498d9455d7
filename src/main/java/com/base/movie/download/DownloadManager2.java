package com.base.movie.download;

import android.content.Context;
import android.text.TextUtils;

import com.base.movie.AppConfig;
import com.base.movie.view.activity.Logger;
import com.base.movie.view.activity.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads plain files, one thread per url. A file whose md5 matches one already on disk (found by
 * a scan of baseDir's subdirectories before the first download) is copied instead of fetched.
 */
public class DownloadManager2 {
    static Logger logger = new Logger(DownloadManager2.class);
    static String baseDir = AppConfig.rootDir;

    private static DownloadManager2 instance;

    Map<String, String> md5Paths = new ConcurrentHashMap<>();
    Map<String, String> md5Names = new ConcurrentHashMap<>();
    Map<String, DownloadTask2> runningTasks = new ConcurrentHashMap<>();
    List<Thread> pendingThreads = new ArrayList<>();
    Set<String> stoppedUrls = new HashSet<>();
    volatile boolean scanned;
    private boolean scanning;

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public void download(Context context, String url, String saveDir, String fileName, boolean ignoreCache, String md5,
                         String tag, DownloadListener2 listener) {
        download(context, url, saveDir, fileName, ignoreCache, md5, tag, listener, null);
    }

    public void download(Context context, String url, String saveDir, String fileName, boolean ignoreCache, String md5,
                         String tag, DownloadListener2 listener, Map headers) {
        DownloadTask task = new DownloadTask(this, url, listener, ignoreCache, md5, saveDir, context, fileName, tag, headers);
        synchronized (this) {
            stoppedUrls.remove(url);
            // Tasks wait for the first md5 scan, which CacheScanThread starts them after.
            if (!scanned) {
                pendingThreads.add(task);
                if (!scanning) {
                    scanning = true;
                    CacheScanThread scan = new CacheScanThread();
                    scan.manager = this;
                    scan.start();
                }
                return;
            }
        }
        task.start();
    }

    public boolean isDownloading(String url) {
        return url != null && runningTasks.containsKey(url);
    }

    public void stop(String url) {
        if (url == null) return;
        synchronized (this) {
            stoppedUrls.add(url);
            if (pendingThreads != null) {
                for (Thread thread : new ArrayList<>(pendingThreads)) {
                    if (url.equals(((DownloadTask) thread).url)) {
                        pendingThreads.remove(thread);
                    }
                }
            }
        }
        DownloadTask2 task = runningTasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Stops the download and deletes what it had written so far.
     */
    public void cancel(String url) {
        DownloadTask2 task = runningTasks.get(url);
        stop(url);
        if (task != null) {
            task.tempFile.delete();
        }
    }

    /**
     * Runs on the DownloadTask thread: an existing finished file is reported through onFileReady
     * unless ignoreCache; a partial one is resumed.
     */
    void downloadFile(Context context, String url, String saveDir, String fileName, String tag, boolean ignoreCache,
                      DownloadListener2 listener, Map headers) {
        String dir = TextUtils.isEmpty(saveDir) ? baseDir + context.getPackageName() : saveDir;
        String name = TextUtils.isEmpty(fileName) ? Md5Utils.md5(url) : fileName;
        File target = new File(dir, name);
        if (target.isFile()) {
            if (!ignoreCache) {
                if (listener != null) listener.onFileReady(url, target);
                return;
            }
            target.delete();
        }
        DownloadTask2 task = new DownloadTask2(this, url, target, listener, headers);
        if (ignoreCache) {
            task.tempFile.delete();
        }
        synchronized (this) {
            if (stoppedUrls.contains(url)) return;
            runningTasks.put(url, task);
        }
        task.start();
    }

    /**
     * Puts the md5 of each file directly inside dir into the cache maps.
     */
    void loadMd5Paths(File dir) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(DownloadTask2.TEMP_SUFFIX)) {
                String md5 = Md5Utils.md5(f);
                if (!TextUtils.isEmpty(md5)) {
                    md5Paths.put(md5, f.getAbsolutePath());
                    md5Names.put(md5, f.getName());
                }
            }
        }
    }

    /**
     * Copies source to target; null when the copy fails.
     */
    File copyFile(File target, File source) {
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target;
        } catch (Exception e) {
            logger.logThrowable(e);
            target.delete();
            return null;
        }
    }
}
