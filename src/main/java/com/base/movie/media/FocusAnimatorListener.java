/*
 * Prepares the QyVideoView's channel list layout for remote-control focus as soon as the attached
 * animation starts. It is made focusable in touch and non-touch mode, asked for focus through both
 * request paths, shown and laid out again, so it can take key navigation while it animates in.
 */
package com.base.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
     * 获取TV焦点的动画监听器
     */
    class FocusAnimatorListener extends AnimatorListenerAdapter {
        FocusAnimatorListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;

        @Override
        public void onAnimationStart(Animator animation) {
            videoView.channelListLayout.setFocusableInTouchMode(true);
            videoView.channelListLayout.setFocusable(true);
            videoView.channelListLayout.requestFocusFromTouch();
            videoView.channelListLayout.requestFocus();
            videoView.channelListLayout.setVisibility(View.VISIBLE);
            videoView.channelListLayout.requestLayout();
        }

    }
