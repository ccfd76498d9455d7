package com.base.movie.view.activity;

import android.app.Activity;
import android.content.Context;

import com.base.movie.net.bean.live.LiveResult;
import com.base.movie.net.bean.live.LiveVideo;

import io.reactivex.Observable;

/**
 * Live TV: the channel list and a channel's play URL (LiveApi2 holds the endpoints).
 */
public interface LiveApi {

    Observable<LiveResult> getLiveList(Activity activity);

    Observable<LiveVideo> getPlayUrl(Context context, String id);
}
