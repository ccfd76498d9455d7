/*
 * Entry point for native ad loads. It returns without any callback when ads are turned off, the
 * examine flag is set, or an argument is missing. Only type 1 creates a NativeAD, which reports
 * through NativeAdCallback.
 */
package com.base.movie.manager;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.view.activity.AdCallback;
import com.qq.e.ads.nativ.NativeAD;

public class NativeAdLoader2 {
    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds this
     * loader; the rotating ad updates run on that thread.
     */
    Handler handler = new Handler();

    /**
     * 加载广点通广告【信息流】
     *
     * @param type           广告类型，1 为原生广告
     * @param posId          广告位ID
     * @param imageView      承载广告的ImageView
     * @param rotate         是否轮流展示多个广告
     * @param count          广告数
     * @param interval       间隔（秒）
     * @param adCallback     回调
     */
    public void loadNativeAd(int type, String posId, ImageView imageView, boolean rotate, int count, int interval, AdCallback adCallback) {
        // 如果不广告，则返回
        boolean isNoAd = AppContext.getBoolean2("is_no_ad", false);
        // When never stored, the examine flag falls back to AppConfig.examineFlag.
        if (isNoAd || AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag)) {
            return;
        }

        if (TextUtils.isEmpty(posId) || imageView == null || adCallback == null) return;

        if (type == 1) {
            NativeAD nativeAD = new NativeAD(AppContext.getInstance(),
                    AppConfig.version, posId, new NativeAdCallback(this, adCallback, rotate, count, imageView, interval));
            // count is both the number of ads requested and, in rotate mode, the number of display
            // slots.
            nativeAD.loadAD(count);
        }
    }
}
