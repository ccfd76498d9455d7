/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * An ad item of the content feed; it may carry a video.
 */
package com.qq.e.ads.nativ;

import com.qq.e.ads.contentad.ContentAdData;

public interface NativeMediaADData extends ContentAdData, NativeADDataRef {
    String getDesc();

    boolean isVideoAD();

    boolean isVideoLoaded();

    boolean isPlaying();

    void preLoadVideo();

    void bindView(MediaView view, boolean useCustomController);

    void play();

    void setMediaListener(MediaListener listener);

    void setVolumeOn(boolean on);
}
