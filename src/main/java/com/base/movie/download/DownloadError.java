package com.base.movie.download;

import java.io.File;

/**
 * Why a download ended without a file: the type, and the url and file it concerns when known.
 */
public class DownloadError extends Exception {

    public enum ErrorType {
        STOP_DOWNLOAD, REPEAT_DOWNLOAD, TIMEOUT_DOWN, NETWORK_ERROR, FREESPACE_LACK, DOWNLOADFILE_EXISTING, UNDEFINED_ERROR
    }

    private final ErrorType errorType;
    private String url;
    private File file;

    public DownloadError(ErrorType errorType) {
        super(String.valueOf(errorType));
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
