/*
 * The public isRefresh flag is false by default, and senders set it directly.
 */
package com.base.movie.net.bean.event;

/*
    首页icon改变
 */

public class HomeIconEvent {
    public boolean isRefresh;
}
