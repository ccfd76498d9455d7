/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * An information item of the content feed (the placeholder feed holds none).
 */
package com.qq.e.ads.contentad;

import android.view.View;

import java.util.List;

public interface ContentData extends ContentAdData {
    ContentType getContentType();

    boolean isBigPic();

    String getTitle();

    String getFrom();

    long getPlayCount();

    String getElapseTime();

    List<String> getImages();

    void onExpouse(View view);

    void onClick(View view);
}
