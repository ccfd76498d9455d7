/*
 * Turns the result of a parse request for one URL and source index into a playable movie on the
 * QyVideoView. A non-null MovieResult with status 0 first triggers checkVolume when autoStart is
 * set, then goes to setupMovie. A stream error goes to ErrorReporter, is tracked as an analytics
 * event keyed by url:index and reaches reportError as a PARSE_ERROR.
 */
package com.base.movie.media;

import com.base.movie.media.error.VideoException;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.ErrorReporter;
import com.tencent.stat.StatService;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.Properties;

class ParseResultObserver implements Observer{
        final QyVideoView videoView;
        final int sourceIndex;
        final String videoUrl;
        final boolean autoStart;
         ParseResultObserver(QyVideoView videoView, String videoUrl, int sourceIndex,boolean autoStart) {
            this.videoView = videoView;
            this.sourceIndex=sourceIndex;
            this.videoUrl=videoUrl;
            this.autoStart=autoStart;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            handleResult((MovieResult)o);
        }

        @Override
        public void onError(Throwable e) {
            ErrorReporter.report(e);
            Properties properties = new Properties();
            // The key joins the URL and index with a colon, so source index 2 of a URL ending in
            // v.mp4 is tracked as that URL followed by :2.
            properties.put("video_info", videoUrl + ":" + sourceIndex);
            StatService.trackCustomKVEvent(videoView.activity, "parser_video_error", properties);
            videoView.reportError(new VideoException(VideoException.PARSE_ERROR, "解析接口请求错误 :" + e.toString()));
        }

        @Override
        public void onComplete() {

        }
        public void handleResult(MovieResult movieResult) {
            if (movieResult == null || movieResult.getStatus() != 0) {
                Properties properties = new Properties();
                properties.put("video_info", videoUrl + ":" + sourceIndex);
                StatService.trackCustomKVEvent(videoView.activity, "parser_video_next_error", properties);
                // Because a bad result is routed through onError, it is tracked twice, first as
                // parser_video_next_error and then as parser_video_error. The exception text
                // carries the status, or 1 when the result is null, followed by the message.
                onError(new VideoException(VideoException.PARSE_ERROR, "解析数据为null 或者 status为0 :" + (movieResult == null ? 1 : movieResult.getStatus()) + (movieResult == null ? "null" : movieResult.getMsg())));
                return;
            }
            StatService.trackCustomEvent(videoView.activity, "parser_video_next_success");

            if(autoStart){
                videoView.checkVolume(videoView.activity);
            }
            videoView.setupMovie(movieResult);
        }
    }
