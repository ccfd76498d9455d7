/*
 * Stand-in for com.hls.code (a private native key helper of an HLS download SDK, not to be had).
 * Its callers only build the name of the SDK's download-records preferences file from the key. Plain:
 * the key of a name is the name itself.
 */
package com.hls.code;

public class HlsKeyUtils {
    public static String getKey(String name) {
        return name;
    }
}
