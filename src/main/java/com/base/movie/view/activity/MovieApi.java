package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.net.bean.DownResult;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.VPlayResult;
import com.base.movie.net.bean.VideoDesResult;
import com.base.movie.net.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * Video and movie lookups. Recommend takes its count as a String, not an int.
 */
public interface MovieApi {

    /**
     * get video play url.
     * @param vid video id.
     */
    Observable<VPlayResult> getVideoPlay(String vid);

    Observable<VideoDesResult> getVideoDescription(String range, String vid);

    Observable<MovieResult> getMovieList(String tagName, String area, int page);

    /**
     * get movie details.
     * @param id video id.
     */
    Observable<MovieResult> getMovieDetail(String id, String playSource);

    /**
     * @param types video types.
     * @param count the required count of result.
     */
    Observable<MovieResult> getMovieRecommend(String types, String count);

    Observable<MovieResult> getMovieSearch(String searchString, String found);

    /**
     * Needs both vid and datakey to get a download URL.
     */
    Observable<DownResult> getDownloadUrl(String vid, String datakey);

    /**
     * Paged by position and pageSize. It returns an SjList, not a MovieResult like the other movie
     * calls.
     */
    Observable<SjList> getSubjectPage(Context context , String tag , String area ,String kw ,
       int position ,int pageSize);

}
