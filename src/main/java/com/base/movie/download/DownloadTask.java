/*
 * Runs one download request on its own thread while holding the DownloadManager2 class lock. It
 * first rejects a URL already present in runningTasks. Unless ignoreCache is set, it then tries to
 * serve the request from a cached file whose MD5 matches, copying that file into the target
 * directory. Otherwise it passes all of its fields to manager.downloadFile.
 */
package com.base.movie.download;

import android.content.Context;
import android.text.TextUtils;

import com.base.movie.view.activity.Md5Utils;

import java.io.File;
import java.util.Map;

class DownloadTask extends Thread {

    final Context context;
    final String url, saveDir, fileName, md5, tag;
    final boolean ignoreCache;
    final DownloadListener2 listener;
    final DownloadManager2 manager;
    final Map headers;

    DownloadTask(DownloadManager2 manager, String url, DownloadListener2 listener, boolean ignoreCache, String md5, String saveDir,
                 Context context, String fileName, String tag, Map headers) {
        this.manager = manager;
        this.url = url;
        this.listener = listener;
        this.ignoreCache = ignoreCache;
        this.md5 = md5;
        this.saveDir = saveDir;
        this.context = context;
        this.fileName = fileName;
        this.tag = tag;
        this.headers = headers;
    }

    @Override
    public void run() {
        // Holding the class lock keeps the runningTasks check, the cache lookup and the
        // downloadFile call from interleaving with another DownloadTask's run.
        synchronized (DownloadManager2.class) {
            //判断该任务是否已执行
            if (manager.runningTasks != null && manager.runningTasks.containsKey(url)) {
                DownloadManager2.logger.info("当前文件正在下载! url = " + url);
                if (listener != null) {
                    DownloadError de = new DownloadError(DownloadError.ErrorType.REPEAT_DOWNLOAD);
                    de.setUrl(url);
                    listener.onFailure(url, de);
                }
                return;
            }
            //当文件md5值符合时使用cache,md5值不符合时重新下载
            if (!ignoreCache && !TextUtils.isEmpty(md5) && manager.md5Paths.containsKey(md5)) {
                try {
                    String cachePath = manager.md5Paths.get(md5);
                    File cacheFile = new File(cachePath);
                    if (cacheFile.isFile()) {
                        // The cached file is hashed again, so a file whose content no longer
                        // matches its md5Paths entry is not reused; on a mismatch the code falls
                        // through to a fresh download.
                        String cacheMd5 = Md5Utils.md5(cacheFile);
                        if (md5.equals(cacheMd5)) {
                            String newSaveDir = saveDir;
                            if (TextUtils.isEmpty(saveDir)) {
                                // The package name is joined to baseDir with no separator added,
                                // so the separator must come from baseDir itself.
                                newSaveDir = DownloadManager2.baseDir + context.getPackageName();
                            }
                            String targetName = fileName;
                            if (TextUtils.isEmpty(fileName)) {
                                if (!TextUtils.isEmpty(url)) {
                                    // With no fileName, the target is named by the MD5 of the URL,
                                    // so repeated requests for the same URL resolve to the same
                                    // target file.
                                    targetName = Md5Utils.md5(url);
                                } else {
                                    targetName = cacheFile.getName();
                                }
                            }
                            File targetFile = new File(newSaveDir, targetName);

                            if (targetFile.isFile()) {
                                String targetMd5 = Md5Utils.md5(targetFile);
                                // If the target already holds identical content, nothing is copied
                                // and the listener gets DOWNLOADFILE_EXISTING with the cache file
                                // attached.
                                if (cacheMd5.equals(targetMd5)) {
                                    if (listener != null) {
                                        DownloadError de = new DownloadError(DownloadError.ErrorType.DOWNLOADFILE_EXISTING);
                                        de.setUrl(url);
                                        de.setFile(cacheFile);
                                        listener.onFailure(url, de);
                                    }
                                    return;
                                }
                            }
                            // If copyFile returns null, the method does not return here and
                            // continues to a normal download below.
                            File newFile = manager.copyFile(targetFile, cacheFile);
                            if (newFile != null) {
                                if (listener != null) {
                                    listener.onSuccess(url, newFile.getAbsolutePath());
                                }
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    DownloadManager2.logger.logThrowable(e);
                    DownloadManager2.logger.info("检测MD5值失败！");
                    // Any exception removes this MD5 from both maps so later requests skip this
                    // cache entry, and the task then goes on to download normally.
                    manager.md5Paths.remove(md5);
                    manager.md5Names.remove(md5);
                }
            }
            manager.downloadFile(context,
                    url,
                    saveDir,
                    fileName,
                    tag,
                    ignoreCache,
                    listener,
                    headers);
        }
    }
}
