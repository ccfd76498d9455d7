package com.base.movie.view.activity;

import com.base.movie.net.bean.AdsTypeInfo;
import com.base.movie.net.bean.BaiduCard;
import com.base.movie.net.bean.TaoBaoActivityResult;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Config and ad endpoints. getConfig and postAds return the raw ResponseBody, so callers parse the
 * reply themselves.
 */
public interface ConfigApi {
    /**
     * get config.
     * @param os system name.
     * @param os_version system version.
     * @param app_version app version name.
     * @param app_channel app channel.
     * @param app_package app package name.
     * @param app_version_code app version code.
     */
    @FormUrlEncoded
    @POST("api/config")
    Observable<ResponseBody> getConfig(@Field("os") String os, @Field("os_version") String
            os_version, @Field("app_version") String app_version, @Field("app_channel") String
            app_channel, @Field("timestamp") long timestamp, @Field("app_package") String app_package, @Field
            ("app_version_code") int app_version_code, @Field("is_start") int is_start, @Field
            ("sign") String sign);

    /**
     * get baidu ad card.
     */
    @FormUrlEncoded
    @POST("api/bd")
    Observable<BaiduCard> getBaiduCard(@Field("os") String os, @Field("os_version") String
            os_version, @Field("app_version") String app_version, @Field("timestamp") long
                        timestamp, @Field("sign") String sign);

    /**
     * get ads.
     * @param ad_title ad position.
     */
    @FormUrlEncoded
    @POST("api/v2/ads")
    Observable<ResponseBody> postAds(@Field("app_version") String app_version, @Field("ad_title") String ad_title);

    /**
     * The only GET here and the only call with no parameters. It sends no sign.
     */
    @GET("api/config/getUrl")
    Observable<TaoBaoActivityResult> getTaoBaoActivity();

    /**
     * Ad settings from the full URL the caller gives.
     */
    @GET
    Observable<AdsTypeInfo> getAdsInfo(@Url String url);
}
