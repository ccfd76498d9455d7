package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.net.bean.CardBean;
import com.base.movie.net.bean.LikeResult;
import com.base.movie.net.bean.TabBean;
import com.base.movie.net.bean.channel.CResult;

import io.reactivex.Observable;

/**
 * Home channels, cards and columns. ChannelRemoteSource implements it.
 */
public interface ChannelDataSource {

    Observable<TabBean> fetchTabs(Context context);

    Observable<CardBean> fetchCards(Context context, int cid, long lastTs);

    Observable<CardBean> fetchCardsByKey(Context context, String column);

    Observable<CResult> fetchChannelList(Context context);

    Observable<CResult> fetchChannelDetail(Context context);

    void fetchConfig(Context context);

    Observable<LikeResult> fetchLike(boolean cleanCache);
}
