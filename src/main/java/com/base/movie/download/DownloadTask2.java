package com.base.movie.download;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * One running plain-file download. It writes to name.tmp, resumes that file with a Range request,
 * and renames it when complete. If no data arrives for TIMEOUT ms, TimeoutHandler reports
 * TIMEOUT_DOWN.
 */
class DownloadTask2 extends Thread {
    static final String TEMP_SUFFIX = ".tmp";
    static final int TIMEOUT = 30 * 1000;

    final DownloadManager2 manager;
    final String url;
    final File target;
    final File tempFile;
    final DownloadListener2 listener;
    final Map headers;
    private final TimeoutHandler timeoutHandler;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadTask2(DownloadManager2 manager, String url, File target, DownloadListener2 listener, Map headers) {
        this.manager = manager;
        this.url = url;
        this.target = target;
        this.tempFile = new File(target.getPath() + TEMP_SUFFIX);
        this.listener = listener;
        this.headers = headers;
        this.timeoutHandler = new TimeoutHandler(this, Looper.getMainLooper());
    }

    /**
     * Ends the transfer without a further report; stop, cancel and the timeout call it.
     */
    void cancel() {
        cancelled = true;
        timeoutHandler.removeMessages(918);
        manager.runningTasks.remove(url, this);
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    @Override
    public void run() {
        // A stopped task on the same file finishes before this one reads how much of it is there.
        synchronized (target.getAbsolutePath().intern()) {
            transfer();
        }
    }

    private void transfer() {
        if (cancelled) return;
        if (listener != null) listener.onStart();
        try {
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            long done = tempFile.isFile() ? tempFile.length() : 0;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(TIMEOUT);
            c.setReadTimeout(2 * TIMEOUT);
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    c.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
                }
            }
            if (done > 0) {
                c.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = c.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            // A server that ignores the Range header sends the whole file again.
            boolean append = done > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) done = 0;
            long length = c.getContentLength();
            long total = length < 0 ? -1 : done + length;
            if (length > 0 && parent != null && parent.getUsableSpace() < length) {
                c.disconnect();
                finish(DownloadError.ErrorType.FREESPACE_LACK);
                return;
            }
            timeoutHandler.sendEmptyMessageDelayed(918, TIMEOUT);
            long lastReport = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tempFile, append)) {
                byte[] buffer = new byte[16 * 1024];
                int len;
                while (!cancelled && (len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 300) {
                        lastReport = now;
                        timeoutHandler.removeMessages(918);
                        timeoutHandler.sendEmptyMessageDelayed(918, TIMEOUT);
                        if (listener != null) listener.onProgress(url, done, total);
                    }
                }
            }
            if (cancelled) {
                return;
            }
            timeoutHandler.removeMessages(918);
            if (!tempFile.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            manager.runningTasks.remove(url, this);
            if (listener != null) {
                listener.onProgress(url, done, total < 0 ? done : total);
                listener.onSuccess(url, target.getAbsolutePath());
            }
        } catch (Exception e) {
            DownloadManager2.logger.logThrowable(e);
            if (cancelled) {
                return;
            } else if (e.getMessage() != null && e.getMessage().contains("ENOSPC")) {
                finish(DownloadError.ErrorType.FREESPACE_LACK);
            } else if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException) {
                finish(DownloadError.ErrorType.NETWORK_ERROR);
            } else {
                finish(DownloadError.ErrorType.UNDEFINED_ERROR);
            }
        }
    }

    private void finish(DownloadError.ErrorType type) {
        timeoutHandler.removeMessages(918);
        manager.runningTasks.remove(url, this);
        if (listener != null) {
            DownloadError error = new DownloadError(type);
            error.setUrl(url);
            listener.onFailure(url, error);
        }
    }
}
