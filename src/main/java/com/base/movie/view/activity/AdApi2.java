/*
 * Declares the ad server's Retrofit calls. Each one is a form-encoded POST to a relative path that
 * yields an RxJava Observable, and every argument is sent as a form field under its @Field name.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdApi2 {

    /**
     * Posts to d.php. The op field names what is being recorded; AdPresenter.reportPv passes "pv".
     */
    @FormUrlEncoded
    @POST("d.php")
    Observable<SampleResult> requestAd(@Field("resourceid")int resourceid, @Field("planid")int planid, @Field("zoneid")int zoneid, @Field("appid")int appid,
                              @Field("op")String op, @Field("os")String os,@Field("os_version")String osVersion, @Field("appversion")String version);


    /**
     * Posts one click to cpc/click.php with screen size, time zone offset, device and network
     * details.
     */
    @FormUrlEncoded
    @POST("cpc/click.php")
    Observable<SampleResult> clickAd(@Field("resourceid")int resourceid , @Field("gp")String gp, @Field("sw")int sw,
                                     @Field("sh")int sh, @Field("utz")int utz, @Field("imei")String inmei, @Field("os")String os,
                                     @Field("os_version")String osVersion, @Field("appversion")String version,
                                     @Field("model")String model, @Field("packagename")String packagename, @Field("network")String network);

    /**
     * Fetches a PhAdResult for id. AdPresenter.loadAd builds sign from the same id, appid and time
     * values it sends here.
     */
    @FormUrlEncoded
    @POST("code/i.php")
    Observable<PhAdResult> getPhAd(@Field("id")String id , @Field("appid")int appid ,
                                         @Field("time")String time, @Field("sign")String sign ,
                                         @Field("os")String os , @Field("os_version")String osVersion ,
                                         @Field("appversion")String version);

}
