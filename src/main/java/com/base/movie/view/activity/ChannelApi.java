/*
 * Declares one form-encoded POST that fetches a channel's page info as a LikeResult. The route
 * rides in the query string of the relative path, and the caller supplies the timestamp and sign
 * as strings along with the os and version fields.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.LikeResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChannelApi {
    @POST("index.php?r=api/default/GetChannelPageInfo")
    @FormUrlEncoded
    Observable<LikeResult> getChannelPageInfo(
            @Field("channel_name") String channel_name,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version
                                             );
}
