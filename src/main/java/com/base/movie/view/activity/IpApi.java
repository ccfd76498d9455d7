/*
 * Looks up IP info with a GET; the absolute URL in @GET overrides the client's base URL.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.IPInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {
    @GET("http://ip.taobao.com/service/getIpInfo.php")
    Observable<IPInfo> getIpInfo(@Query("ip")String ip);
}
