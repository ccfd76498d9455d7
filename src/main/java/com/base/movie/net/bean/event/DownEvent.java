/*
 * Its one public flag starts false unless a sender sets it.
 */
package com.base.movie.net.bean.event;

/**
 * 刷新下载列表
 */

public class DownEvent {
    public boolean isRefresh = false;
}
