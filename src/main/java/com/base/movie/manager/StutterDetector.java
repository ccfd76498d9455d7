/*
 * Collects channels whose stutter count reached the threshold, logs them and resets their counts.
 */
package com.base.movie.manager;

import android.text.TextUtils;

import com.base.movie.view.activity.Logger;

import java.util.HashMap;
import java.util.Map;

public class StutterDetector {
    public static int stutterThreshold = 10; // 卡顿次数阈值
    static Map<String, Integer> stutterCounts = new HashMap<>();
    static Logger logger = new Logger(StutterDetector.class);

    /**
     * Returns the qualifying names joined by commas, or null if none. For example, {a:12, b:3,
     * c:10} with threshold 10 gives "a,c" in HashMap iteration order, and a and c drop to 0.
     */
    public static String collectStutteringChannels() {
        // 卡顿次数达到阈值的通道会被收集，并清空卡顿次数重新计算
        StringBuilder sb = new StringBuilder();
        for (String key : stutterCounts.keySet()) {
            if (stutterCounts.get(key) >= stutterThreshold) {
                logger.error(key + " 通道卡顿 " + stutterCounts.get(key));
                // 添加到卡顿通道集合
                sb.append(key);
                sb.append(",");

                // 清空该通道卡顿次数
                stutterCounts.put(key, 0);
            }
        }

        String url = sb.toString();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Drops the trailing comma.
        return url.substring(0, url.length() - 1);
    }
}
