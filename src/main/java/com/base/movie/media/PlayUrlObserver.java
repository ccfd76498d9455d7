/*
 * Handles the play-URL lookup for the current channel: it either starts playback or falls through
 * the videoMsg's active source list. Errors and bad results (null or non-zero status) advance
 * channelPosition and call switchChannel. When videoMsg is null or the last source is reached,
 * message 717 is sent instead, and the handler shows the retry overlay.
 */
package com.base.movie.media;

import com.base.movie.net.bean.MovieResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class PlayUrlObserver implements Observer{
        final QyVideoView videoView;
        PlayUrlObserver(QyVideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            handleResult((MovieResult) o);
        }

        @Override
        public void onError(Throwable e) {
            // channelPosition is pre-incremented inside the call. With three sources, position 1
            // switches to source 2; at position 2 the check 2 < 2 fails and 717 is sent.
            if (videoView.videoMsg != null && videoView.channelPosition < (videoView.videoMsg.getActivefrom().size() - 1)) {
                videoView.switchChannel(videoView.videoMsg.getId(), videoView.videoMsg.getIndex(), videoView.videoMsg.getActivefrom().get(++videoView.channelPosition));
            } else {
                videoView.handler.sendEmptyMessage(717);
            }
        }

        @Override
        public void onComplete() {

        }
        public void handleResult(MovieResult movieResult) {
            if (movieResult == null || movieResult.getStatus() != 0) {
                if (videoView.videoMsg != null && videoView.channelPosition < (videoView.videoMsg.getActivefrom().size() - 1)) {
                    videoView.switchChannel(videoView.videoMsg.getId(), videoView.videoMsg.getIndex(), videoView.videoMsg.getActivefrom().get(++videoView.channelPosition));
                } else {
                    videoView.handler.sendEmptyMessage(717);
                }
            } else {
                videoView.setMovieData(movieResult);


                videoView.handler.removeMessages(64);
                // Message 64 is re-armed for blockingTimeSec plus 8 seconds, so a value of 10
                // gives 18000 ms. If it fires, VideoMessageHandler may offer the channel switch
                // list.
                videoView.handler.sendEmptyMessageDelayed(64, (videoView.blockingTimeSec + 8) * 1000);
                videoView.startPlayback(movieResult);
            }
        }

    }
