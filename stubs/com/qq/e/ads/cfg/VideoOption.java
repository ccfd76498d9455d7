/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * Video playback options of an ad request; the placeholder has no video, so they change nothing.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    private VideoOption() {
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
