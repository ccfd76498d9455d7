/*
 * Walks each subdirectory of the manager's base directory and passes it to loadMd5Paths. Then,
 * under the manager's lock, it sets scanned and starts any threads queued in pendingThreads, so
 * queued work begins only after the scan ends.
 */
package com.base.movie.download;

import java.io.File;

class CacheScanThread extends Thread {

    DownloadManager2 manager;

    @Override
    public void run() {

        File baseDir = new File(DownloadManager2.baseDir);
        if (baseDir.isDirectory()) {
            File[] files = baseDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        try {
                            manager.loadMd5Paths(f);
                        } catch (Exception e) {
                            // A directory that fails to load is logged and skipped, and the scan
                            // moves on to the next one.
                            DownloadManager2.logger.logThrowable(e);
                            DownloadManager2.logger.info("加载已下载的MD5值失败!");
                        }
                    }
                }
            }
        }
        synchronized (manager) {
        manager.scanned = true;
        if (manager.pendingThreads != null && manager.pendingThreads.size() > 0) {
            for (Thread thread : manager.pendingThreads) {
                thread.start();
            }
            manager.pendingThreads.clear();
            manager.pendingThreads = null;
        }
        }
    }
}
