/*
 * Null tests, plus parsing of colon-separated time strings into milliseconds.
 */
package com.base.movie.view.activity;

public class ObjectUtils {
    public static boolean isNull(Object object) {
        return (object == null);
    }

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    /**
     * Needs at least hours, minutes and seconds, and ignores any extra fields; 01:02:03 gives
     * 3723000. Non-numeric parts throw NumberFormatException, and hours above about 596 overflow
     * int.
     */
    public static int parseTimeToMillis(String time) {
        if (isNull(time)) {
            return 0;
        }
        String[] hourMinuteSecond = time.split(":");
        if (hourMinuteSecond.length < 3) {
            return 0;
        }
        int hour = Integer.valueOf(hourMinuteSecond[0]);
        int minute = Integer.valueOf(hourMinuteSecond[1]);
        int second = Integer.valueOf(hourMinuteSecond[2]);
        return (3600 * hour + 60 * minute + second) * 1000;
    }
}
