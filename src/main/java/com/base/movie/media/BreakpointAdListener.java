/*
 * Turns the breakpoint ad view's callbacks into updates on a QyVideoView. Finishing, failing to
 * load and a user close all write the same state value 872 into breakpointAdState, then hide the
 * ad container.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.view.widget.VideoPlayerBreakpointADView;

class BreakpointAdListener implements VideoPlayerBreakpointADView.BreakpointADListener {
        BreakpointAdListener(QyVideoView videoView) {
            this.videoView = videoView;
        }

        final QyVideoView videoView;

        @Override
        public void onAdFinished() {
            videoView.breakpointAdState = 872;
            // The container may be null, so in that case the state is still written and only the
            // hiding is skipped.
            if (videoView.breakpointAdContainer != null) {
                videoView.breakpointAdContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAdLoadFailed() {
            videoView.breakpointAdState = 872;
            if (videoView.breakpointAdContainer != null) {
                videoView.breakpointAdContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCloseClicked() {
            videoView.breakpointAdState = 872;
            if (videoView.breakpointAdContainer != null) {
                videoView.breakpointAdContainer.setVisibility(View.GONE);
            }
        }
    }
