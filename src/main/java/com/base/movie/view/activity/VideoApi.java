/*
 * Declares the form-encoded POSTs under app/android_v1.0.0 for video lists, episode lists,
 * details, playback and download, each returning a raw ResponseBody for the caller to parse. Most
 * calls send os, os_version, app_version, timestamp, operator and sign, plus device_id,
 * device_type, is_sim and an int ip_operator. downVideo sends only id, index, app_version, the
 * device fields and ip_operator, with no timestamp or sign. getSourceVideoList has no device
 * fields and pages by genres, area, time, cid and page.
 */
package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getParsePlayVideo and playVideo take the same fifteen fields in the same order and differ only
 * in path; both send down_json and caton_list as strings and is_down as an int. getSourceVideoInfo
 * is getTvSeries with index added after id. Orders otherwise vary by method, so each caller must
 * follow its own method's order.
 */
public interface VideoApi {
    /**
     * 获得视频文件更新频道
     */
    @POST("app/android_v1.0.0/getSourceVideoList.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSourceVideoList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("genres") String genres,
            @Field("area") String area,
            @Field("time") String time,
            @Field("cid") int cid,
            @Field("page") int page,
            @Field("operator") String operator,
            @Field("ip_operator") int ip_operator);

    /**
     * 获得视频解析播放
     */

    @POST("app/android_v1.0.0/getParsePlayVideo.php")
    @FormUrlEncoded
    Observable<ResponseBody> getParsePlayVideo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("index") String index,
            @Field("down_json") String down_json,
            @Field("caton_list") String caton_list,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_operator") int ip_operator,
            @Field("is_down") int is_down);

    /**
     * getPlayInfo sends id and index as strings and puts index before is_sim, unlike the playback
     * calls, which put it after device_type. The int fromIndex goes under the field name
     * fromindex. It has no down_json, caton_list or is_down.
     */
    @POST("app/android_v1.0.0/play.php")
    @FormUrlEncoded
    Observable<ResponseBody> getPlayInfo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("index") String index,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("fromindex") int fromIndex,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_operator") int ip_operator);

    /**
     * 获得视频剧集列表
     * @param id  资源id
     */
    @POST("app/android_v1.0.0/getTVSeries.php")
    @FormUrlEncoded
    Observable<ResponseBody> getTvSeries(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") int ip_operator
                                                  );

    /**
     * 获得视频详情简介
     * @param index 视频索引
     */

    @POST("app/android_v1.0.0/getSourceVideoInfo.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSourceVideoInfo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("index") String index,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") int ip_operator
                                              );

    /**
     * 下载视频
     */

    @POST("app/android_v1.0.0/down.php")
    @FormUrlEncoded
    Observable<ResponseBody> downVideo(
            @Field("id") String id,
            @Field("index") String index,
            @Field("app_version") String app_version,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("ip_operator") int ip_operator
                                      );

    /**
     * 获得视频播放
     */
    @POST("app/android_v1.0.0/playvideo.php")
    @FormUrlEncoded
    Observable<ResponseBody> playVideo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("index") String index,
            @Field("down_json") String down_json,
            @Field("caton_list") String caton_list,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("ip_operator") int ip_operator,
            @Field("is_down") int is_down
            );



}
