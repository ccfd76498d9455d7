/*
 * An exception that carries one of two error codes. For PARSE_ERROR the message gets a fixed
 * Chinese parse-failure prefix; any other code keeps the message as given.
 */
package com.base.movie.media.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoException extends Exception {
    public static final int FRAMEWORK_ERROR = 102;
    public static final int PARSE_ERROR = 202;

    /**
     * Marker for int parameters that take these codes; with SOURCE retention it is dropped at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }

    int errorType;

    public VideoException(@ErrorType int errorType, String detailMessage) {
        super(addParsePrefix(detailMessage, errorType));
        this.errorType = errorType;
    }

    /**
     * Static because it runs inside the super call, before errorType is set; for example,
     * PARSE_ERROR with "x" gives the prefix followed by "x".
     */
    private static String addParsePrefix(String detailMessage, @ErrorType int errorType) {
        switch (errorType) {
            case PARSE_ERROR:
                return "解析失败：" + detailMessage;
            default:
        }
        return detailMessage;
    }
}
