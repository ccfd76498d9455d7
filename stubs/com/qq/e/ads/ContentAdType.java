/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * Kind of a content feed item.
 */
package com.qq.e.ads;

public enum ContentAdType {
    AD, INFORMATION
}
