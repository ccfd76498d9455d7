package com.base.movie.view.activity;

/**
 * Callbacks of one M3u8Manager download; all arrive on the download's thread.
 */
public interface M3u8DownloadCallback {
    void onStart();

    void onError(Throwable t, String url);

    /**
     * itemIndex segments of totalItems are on disk; curLength bytes so far, totalLength unknown (0).
     */
    void onProgress(long curLength, long totalLength, int totalItems, int itemIndex, M3u8Info info);

    /**
     * One more segment saved; segmentString is its file name.
     */
    void onSegment(long curLength, String segmentString, M3u8Info info);

    void onSuccess(M3u8Info info);
}
