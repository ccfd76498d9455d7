package com.base.movie.view.activity;

import com.base.movie.net.bean.LikeResult;

import io.reactivex.Observable;

/**
 * Guess-you-like videos. LikeRemoteSource implements it.
 */
public interface LikeDataSource {

    Observable<LikeResult> fetchLike(boolean cleanCache);
}
