/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * Kind of an information item of the content feed.
 */
package com.qq.e.ads.contentad;

public enum ContentType {
    ARTICLE, VIDEO
}
