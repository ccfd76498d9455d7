/*
 * Makes the QyVideoView's channel list layout invisible, keeping its space in the layout, when the
 * attached animation ends. It then passes the end event to the wrapped listener when one was
 * given, so callers can chain their own end handling after the hide.
 */
package com.base.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
     * 动画结束后隐藏频道列表布局，再转交给包装的监听器
     */
    class WrappedHideAnimatorListener extends AnimatorListenerAdapter {
        WrappedHideAnimatorListener(QyVideoView videoView, AnimatorListenerAdapter listener) {
            this.videoView = videoView;
            this.listener = listener;
        }

        final QyVideoView videoView;
        final AnimatorListenerAdapter listener;

        @Override
        public void onAnimationEnd(Animator animation) {
            videoView.channelListLayout.setVisibility(View.INVISIBLE);
            if (listener != null) {
                listener.onAnimationEnd(animation);
            }
        }

    }
