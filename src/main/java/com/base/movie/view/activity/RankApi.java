package com.base.movie.view.activity;

import com.base.movie.net.bean.RankCardResult;
import com.base.movie.net.bean.RankVideosResult;

import io.reactivex.Observable;

public interface RankApi {

    /**
     * One page of the ranking for rankType, filtered by filterId.
     */
    Observable<RankVideosResult> getRankVideos(int rankType, int page, int filterId);

    Observable<RankCardResult> getRankCard(int type);
}
