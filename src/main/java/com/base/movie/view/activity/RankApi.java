package com.base.movie.view.activity;

import com.base.movie.net.bean.RankCardResult;
import com.base.movie.net.bean.RankVideosResult;

import io.reactivex.Observable;

public interface RankApi {

    /**
     * position and count pick a slice of the ranking for rankType.
     */
    Observable<RankVideosResult> getRankVideos(int rankType, int  position, int count);

    Observable<RankCardResult> getRankCard(int type);
}
