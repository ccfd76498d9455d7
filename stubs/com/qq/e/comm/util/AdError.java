/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * This is the ad error type of the listeners; the stand-in never fails a load.
 */
package com.qq.e.comm.util;

public class AdError {
}
