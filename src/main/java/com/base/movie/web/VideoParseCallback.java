/*
 * Handles the result of parsing a page's video URL for JsBridge. A MovieResult with status 0 is
 * passed to owner.playIfAvailable. Otherwise, or when playback does not start, the callbackJs
 * script is loaded into the WebView so the page can continue. Errors and unsuccessful results are
 * tracked as custom stat events that carry a title and the video URL. The loading indicator is
 * hidden first on every result and error.
 */
package com.base.movie.web;

import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.StringUtils;
import com.tencent.stat.StatService;

import java.util.Properties;

import io.reactivex.disposables.Disposable;

class VideoParseCallback implements io.reactivex.Observer{
    final String videoUrl;
    final String callbackJs;
    final JsBridge owner;
     VideoParseCallback(JsBridge owner,String videoUrl, String callbackJs) {
         this.owner=owner;
        this.videoUrl = videoUrl;
        this.callbackJs = callbackJs;
    }

    @Override
    public void onNext(Object movieResult) {
           handleResult((MovieResult) movieResult);
    }

    @Override
    public void onError(Throwable e) {
        owner.hideLoading();
        JsBridge.logger.logThrowable(e);
        Properties prop1=new Properties();
        // The value joins the page title and the video URL with a colon.
        prop1.put("video_info", owner.webView.getTitle() + ":" + videoUrl);
        StatService.trackCustomKVEvent(owner.activity, "parser_video_error", prop1);
        // Nothing is loaded when callbackJs is empty.
        if (!StringUtils.isEmpty(callbackJs)) {
            owner.webView.loadUrl(callbackJs);
        }
    }

    @Override
    public void onComplete() {
           JsBridge.logger.debug("onCompleted");
    }


    @Override
    public void onSubscribe(Disposable d) {

    }


    public void handleResult(MovieResult result) {
        owner. hideLoading();
        if (result != null && result.getStatus() == 0) {
            StatService.trackCustomEvent(owner.activity, "parser_video_next_success");
            result.setCallbackJs(callbackJs);
            boolean needGoBack=true;
            // needGoBack is always true here. playIfAvailable reports whether playback began, and
            // the fallback script is loaded only when it did not.
            boolean isPlaying=owner.playIfAvailable(result, needGoBack);
            if(!isPlaying&&!StringUtils.isEmpty(callbackJs)){
                owner.webView.loadUrl(callbackJs);
            }
        } else {
            Properties prop1=new Properties();
            prop1.put("video_info",result.getMsg().getTitle() + ":" + videoUrl);
            StatService.trackCustomKVEvent(owner.activity, "parser_video_next_error", prop1);
            if (!StringUtils.isEmpty(callbackJs)) {
                owner.webView.loadUrl(callbackJs);
            }
        }
    }

}
