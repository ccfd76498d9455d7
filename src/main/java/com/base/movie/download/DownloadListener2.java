/*
 * Callbacks for reporting download events; DownloadTask reports repeat or existing-file cases
 * through onFailure and cache copies through onSuccess.
 */
package com.base.movie.download;

import java.io.File;

public interface DownloadListener2 {

    void onStart();

    void onProgress(String url, long currentSize, long totalSize);

    void onFailure(String url, DownloadError error);

    void onFileReady(String url, File targetFile);

    void onSuccess(String url, String filePath);

    void onStop();

    void onMessage(String url, String message);

    void onFinish();

}
