package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.net.bean.DownResult;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.VPlayResult;
import com.base.movie.net.bean.VideoDesResult;
import com.base.movie.net.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * Video and movie lookups, each by video id and episode.
 */
public interface MovieApi {

    /**
     * get video play url.
     * @param videoId video id.
     */
    Observable<VPlayResult> getVideoPlay(String videoId);

    Observable<VideoDesResult> getVideoDescription(String videoId, String episode);

    Observable<MovieResult> getMovieList(String videoId, String episode, int channel);

    /**
     * get movie details.
     * @param videoId video id.
     */
    Observable<MovieResult> getMovieDetail(String videoId, String episode);

    Observable<MovieResult> getMovieRecommend(String videoId, String episode);

    Observable<MovieResult> getMovieSearch(String videoId, String episode);

    /**
     * Needs both the video id and the episode to get a download URL.
     */
    Observable<DownResult> getDownloadUrl(String videoId, String episode);

    /**
     * Filtered by genres, area and time, and paged. It returns an SjList, not a MovieResult like
     * the other movie calls.
     */
    Observable<SjList> getSubjectPage(Context context , String genres , String area ,String time ,
       int cid ,int page);

}
